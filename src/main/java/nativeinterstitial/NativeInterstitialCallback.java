package nativeinterstitial;

/** Told how showing a native interstitial went. */
public class NativeInterstitialCallback {
    public boolean shown;
    public boolean closed;

    public void onAdShowed() {
        shown = true;
    }

    public void onAdClosed() {
        closed = true;
    }
}
