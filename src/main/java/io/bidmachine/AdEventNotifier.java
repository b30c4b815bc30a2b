/*
 * Delivers one ad lifecycle event (loaded, impression, clicked, rewarded or expired) to the
 * listener of the ad held by an AdHolder, logging just before each call. The kind given at
 * construction picks the event. The listener is read when run() executes rather than when the
 * notifier is built, so a listener set or cleared in between is the one used.
 */
package io.bidmachine;

public final class AdEventNotifier implements Runnable {
    public final AdHolder ad;
    public final int kind;

    public AdEventNotifier(AdHolder adHolder, int i) {
        this.kind = i;
        this.ad = adHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 to 3 map to loaded, impression, clicked and rewarded, and every other kind
        // notifies expiry.
        switch (this.kind) {
            case 0:
                AdHolder adHolder = this.ad;
                AdListener adListener = adHolder.ad.listener;
                // With no listener the event is dropped silently, and no log line is written
                // either.
                if (adListener != null) {
                    adHolder.ad.log("notify AdLoaded");
                    adListener.onAdLoaded(adHolder.ad);
                    return;
                }
                return;
            case 1:
                AdHolder adHolder2 = this.ad;
                AdListener adListener2 = adHolder2.ad.listener;
                if (adListener2 != null) {
                    adHolder2.ad.log("notify AdImpression");
                    adListener2.onAdImpression(adHolder2.ad);
                    return;
                }
                return;
            case 2:
                AdHolder adHolder3 = this.ad;
                AdListener adListener3 = adHolder3.ad.listener;
                if (adListener3 != null) {
                    adHolder3.ad.log("notify AdClicked");
                    adListener3.onAdClicked(adHolder3.ad);
                    return;
                }
                return;
            case 3:
                AdHolder adHolder4 = this.ad;
                AdListener adListener4 = adHolder4.ad.listener;
                // Only a listener implementing AdRewardedListener receives the reward event, and a
                // plain AdListener is skipped.
                if (adListener4 != null && (adListener4 instanceof AdRewardedListener)) {
                    adHolder4.ad.log("notify AdRewarded");
                    ((AdRewardedListener) adListener4).onAdRewarded(adHolder4.ad);
                    return;
                }
                return;
            default:
                AdHolder adHolder5 = this.ad;
                AdListener adListener5 = adHolder5.ad.listener;
                if (adListener5 != null) {
                    adHolder5.ad.log("notify AdExpired");
                    adListener5.onAdExpired(adHolder5.ad);
                    return;
                }
                return;
        }
    }
}
