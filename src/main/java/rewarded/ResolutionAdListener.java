package rewarded;

/** Told how a rewarded-interstitial offer ended. */
public interface ResolutionAdListener {
    /** The user chose to upgrade instead of watching the ad. */
    void onLicenseUpgrade();

    /** The ad dialog closed, or the ad could not be shown; rewardEarned tells whether it paid out. */
    void onAdClosedOrFailedToShow(boolean rewardEarned);

    void onAdWillShow();
}
