package license;

// A screen showing the licence; refreshed when it changes.
public interface LicenseCallback {
    void refresh();
}
