package showcallbacks;

/**
 * Told how showing an interstitial went.
 */
public interface InterstitialShowCallback {
    void onShowFailed();
}
