package adview;

import android.view.View;

/**
 * Told what happens to an ad view: loading, showing, clicks, expiry and viewability. Every method
 * does nothing unless overridden, so a listener handles only the events it needs.
 */
public interface AdViewListener<T extends View> {
    default void onAdLoaded(T adView) {
    }

    default void onAdLoadError(T adView, app.media2.ImageRequest error) {
    }

    default void onAdNoFill(T adView, app.media2.ImageRequest error) {
    }

    default void onAdShown(T adView) {
    }

    default void onAdShowFailed(T adView, admodel.AdError error) {
    }

    default void onAdError(T adView, admodel.AdError error) {
    }

    default void onAdPaused(T adView) {
    }

    default void onAdResumed(T adView) {
    }

    default void onAdClicked(T adView, click.ClickData clickData) {
    }

    default void onAdAction(T adView, adevent.ActionEvent actionEvent, strings.Joiner data) {
    }

    default void onAdHidden(T adView) {
    }

    default void onAdCompleted(T adView) {
    }

    default void onAdFinished(T adView) {
    }

    default void onAdClosed(T adView) {
    }

    default void onAdExpired(T adView) {
    }

    default void reportBrokenCreative(T adView, app.media2.BrokenCreativeEvent event) {
    }

    default void onBrokenCreative(T adView, app.media2.BrokenCreativeEvent event) {
    }

    default void showPrivacySheet(T adView, adevents.PrivacySheetParams params) {
    }

    default void onPrivacySheetRequested(T adView, admodel.PrivacySheetParams params) {
    }

    default void onViewabilityEvent(T adView, viewability.ActionEvent actionEvent, store.ViewabilityError error) {
    }
}
