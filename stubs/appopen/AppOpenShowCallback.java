// Stand-in for the Google Mobile Ads next-gen SDK (not served here): called members only.
package appopen;

/** Told how showing an app-open ad went. */
public interface AppOpenShowCallback {
    void onShowFailed();

    default void onShown() {
    }

    default void onDismissed() {
    }
}
