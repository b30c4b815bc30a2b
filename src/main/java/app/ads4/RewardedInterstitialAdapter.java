package app.ads4;

/** Rewarded interstitial format: load, readiness and pause/resume, as for the other formats. */
public interface RewardedInterstitialAdapter extends AdAdapter, ActivityOwner {
}
