/*
 * Reports to OMID that media playback started, and type picks the session kind: 0 casts the
 * session to NativeAdSession, and any other value casts it to SignalsSession. Both branches
 * convert the duration from milliseconds to seconds. They pass it with the volume to
 * MediaEvents.start when media events exist, then log the event. A throwable inside the try goes
 * to SdkLogs.
 */
package ads.omid;

import com.iab.omid.library.appodeal.adsession.media.MediaEvents;

import app.privacy.signals.SignalsSession;

import java.io.Serializable;

import ads.sdk.SdkLogs;

public final class MediaStartTask implements Runnable {
    public final int type;
    /**
     * Held as Serializable so one field can carry either session kind; the cast in run must match
     * type.
     */
    public final Serializable session;
    public final float durationMillis;
    public final float volume;

    public MediaStartTask(Serializable session, float durationMillis, float volume, int type) {
        this.type = type;
        this.session = session;
        this.durationMillis = durationMillis;
        this.volume = volume;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // The cast sits before the try, so a session that does not match type throws a
                // ClassCastException out of run instead of being logged.
                AdSessionBase adSession = (NativeAdSession) this.session;
                try {
                    MediaEvents mediaEvents = adSession.mediaEvents;
                    if (mediaEvents != null) {
                        // Duration arrives in milliseconds, so 15000 is reported as 15.0 seconds.
                        mediaEvents.start(this.durationMillis / 1000.0f, this.volume);
                        adSession.logEvent("onMediaStarted");
                    }
                    return;
                } catch (Throwable error) {
                    SdkLogs.logThrowable(error);
                    return;
                }
            default:
                SignalsSession signalsSession = (SignalsSession) this.session;
                try {
                    MediaEvents mediaEvents2 = signalsSession.mediaEvents;
                    if (mediaEvents2 != null) {
                        mediaEvents2.start(this.durationMillis / 1000.0f, this.volume);
                        SignalsSession.logEvent("onMediaStarted");
                    }
                    return;
                } catch (Throwable error) {
                    SdkLogs.logThrowable(error);
                    return;
                }
        }
    }
}
