package adevents;

/** Receives ad events; each has an empty default. */
public interface AdEventListener {
    /** Called before the ad is shown. */
    default void prepare() {
    }

    /** Called when no more ads are left to show. */
    default void onAdsExhausted() {
    }

    /** Called when the user taps the ad's close button. */
    default void onCloseClicked() {
    }
}
