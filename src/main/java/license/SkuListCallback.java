package license;

// Told when the list of licence products is loaded.
public interface SkuListCallback {
    void onSkuListLoaded();
}
