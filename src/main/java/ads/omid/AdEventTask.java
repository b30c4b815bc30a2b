/*
 * Runs one OMID ad event for a session, and type selects the event: 0 records an impression, 1
 * records a click interaction, and any other value signals that the ad loaded. Each branch reads
 * the session's OMID event objects and does nothing when they are null. On success it logs the
 * event name. Any throwable goes to SdkLogs, so run never throws out of the task.
 */
package ads.omid;

import com.iab.omid.library.appodeal.adsession.AdEvents;
import com.iab.omid.library.appodeal.adsession.media.InteractionType;
import com.iab.omid.library.appodeal.adsession.media.MediaEvents;

import ads.sdk.SdkLogs;

public final class AdEventTask implements Runnable {
    public final int type;
    public final AdSessionBase session;

    public AdEventTask(AdSessionBase session, int type) {
        this.type = type;
        this.session = session;
    }

    @Override
    public final void run() {
        // Any type other than 0 or 1 falls to the loaded branch, so NativeAdSession's type 2 lands
        // there.
        switch (type) {
            case 0:
                AdSessionBase shownSession = this.session;
                try {
                    // Impression and loaded both need an attached ad view as well as AdEvents,
                    // while the click branch checks only MediaEvents.
                    if (shownSession.adView != null) {
                        AdEvents adEvents = shownSession.adEvents;
                        if (adEvents != null) {
                            adEvents.impressionOccurred();
                            shownSession.logEvent("onAdShown");
                        }
                    }
                    return;
                } catch (Throwable error) {
                    SdkLogs.logThrowable(error);
                    return;
                }
            case 1:
                AdSessionBase clickedSession = this.session;
                try {
                    MediaEvents mediaEvents = clickedSession.mediaEvents;
                    if (mediaEvents != null) {
                        mediaEvents.adUserInteraction(InteractionType.CLICK);
                        clickedSession.logEvent("onAdClicked");
                    }
                    return;
                } catch (Throwable error) {
                    SdkLogs.logThrowable(error);
                    return;
                }
            default:
                AdSessionBase loadedSession = this.session;
                try {
                    if (loadedSession.adView != null) {
                        AdEvents adEvents2 = loadedSession.adEvents;
                        if (adEvents2 != null) {
                            // The session supplies the loaded payload; NativeAdSession passes its
                            // VastProperties to AdEvents.loaded.
                            loadedSession.signalLoaded(adEvents2);
                            loadedSession.logEvent("onAdLoaded");
                        }
                    }
                    return;
                } catch (Throwable error) {
                    SdkLogs.logThrowable(error);
                    return;
                }
        }
    }
}
