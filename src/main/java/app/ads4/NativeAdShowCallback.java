package app.ads4;

/** Told whether a native ad was shown. */
public interface NativeAdShowCallback {
    void onAdShowed();

    void onAdFailedToShow();

    /** The same report under the name some presenters call. */
    default void onAdShowFailed() {
        onAdFailedToShow();
    }
}
