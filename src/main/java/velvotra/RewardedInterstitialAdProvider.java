package velvotra;

/**
 * Shows rewarded interstitial ads for a scene. Its show call is made only from a class that is
 * not yet in the build (ads/director/ProgressCheckRunnable), whose callback type is still missing.
 */
public interface RewardedInterstitialAdProvider {
}
