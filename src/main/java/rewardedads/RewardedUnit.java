package rewardedads;

/**
 * A loaded rewarded ad of one ad unit, shown over the whole screen.
 */
public abstract class RewardedUnit implements adsapi.FullScreenAd {
    public final String adUnitId;

    public RewardedUnit(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
