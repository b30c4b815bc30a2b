package rewardedads;

/**
 * A loaded rewarded ad of one ad unit.
 */
public class RewardedUnit {
    public final String adUnitId;

    public RewardedUnit(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
