package reward;

// Where rewarded ads come from; its callbacks report through it.
public interface RewardedAdSource {
}
