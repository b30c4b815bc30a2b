package app.ads4;

/** Told whether a native ad was shown. */
public interface NativeAdShowCallback {
    void onAdShowed();

    void onAdFailedToShow();
}
