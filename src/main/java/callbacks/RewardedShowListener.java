package callbacks;

/**
 * Listener of a rewarded ad show.
 */
public interface RewardedShowListener {
}
