package ads;

// Told when a native ad has loaded.
public interface AdListener {
    void onNativeAdLoaded();
}
