package app.ads4;

import android.app.Activity;

import errors.AdError;
import app.revenue.AdRevenueData;
import adevent.AdEventInfo;

/**
 * Every callback defaults to a no-op, so implementers override only the events they need. adType
 * is the int ad type.
 */
public interface AdsListener {
    default void onAdActivity(Activity activity) {
    }

    default void onAdLoadFailed(int adType, AdError errorInfo) {
    }

    /** A failed load reported with the event's scene and session rather than an error. */
    default void onAdLoadFailed(int adType, AdEventInfo eventInfo) {
    }

    default void onAdRevenue(AdRevenueData adRevenueData) {
    }

    default void onAdShowFailed(int adType, AdError errorInfo) {
    }

    default void onAdShown(int adType, String adId, String scene) {
    }

    default void onAdClicked(int adType, String adId) {
    }

    default void onAdClicked(int adType, AdEventInfo eventInfo) {
    }

    /** The same event as onAdShowed, under the name some senders use. */
    default void onAdDisplayed(int adType, AdEventInfo eventInfo) {
        onAdShowed(adType, eventInfo);
    }

    /** The same event as onAdClosed, under the name some senders use. */
    default void onAdDismissed(int adType, AdEventInfo eventInfo) {
        onAdClosed(adType, eventInfo);
    }

    default void onAdShowed(int adType, AdEventInfo eventInfo) {
    }

    default void onAdClosed(int adType, AdEventInfo eventInfo) {
    }

    default void onAdError(int adType, AdError errorInfo) {
    }

    default void onAdLoaded(int adType) {
    }
}
