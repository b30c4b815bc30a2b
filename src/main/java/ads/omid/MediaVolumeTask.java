/*
 * Forwards a media volume change to OMID, and type picks the session kind: 0 treats the session as
 * NativeAdSession, and any other value as an OptionViewHolder. When MediaEvents is present it
 * passes on the new volume and logs the change. A null MediaEvents is skipped, and a throwable
 * inside the try goes to SdkLogs.
 */
package ads.omid;

import com.iab.omid.library.appodeal.adsession.media.MediaEvents;

import app.privacy.signals.OptionViewHolder;
import app.privacy.signals.SignalsSession;

import java.io.Serializable;

import ads.sdk.SdkLogs;

public final class MediaVolumeTask implements Runnable {
    public final int type;
    public final Serializable session;
    public final float volume;

    public MediaVolumeTask(Serializable session, float volume, int type) {
        this.type = type;
        this.session = session;
        this.volume = volume;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // The cast precedes the try, so a session that does not match type throws out of
                // run unlogged.
                AdSessionBase adSession = (NativeAdSession) this.session;
                try {
                    MediaEvents mediaEvents = adSession.mediaEvents;
                    if (mediaEvents != null) {
                        mediaEvents.volumeChange(this.volume);
                        adSession.logEvent("onMediaVolumeChanged");
                    }
                    return;
                } catch (Throwable error) {
                    SdkLogs.logThrowable(error);
                    return;
                }
            default:
                // OptionViewHolder is stored in a SignalsSession variable, so it is a
                // SignalsSession subtype, and the inherited mediaEvents field is the one read.
                SignalsSession holder = (OptionViewHolder) this.session;
                try {
                    MediaEvents mediaEvents2 = holder.mediaEvents;
                    if (mediaEvents2 != null) {
                        mediaEvents2.volumeChange(this.volume);
                        SignalsSession.logEvent("onMediaVolumeChanged");
                    }
                    return;
                } catch (Throwable error) {
                    SdkLogs.logThrowable(error);
                    return;
                }
        }
    }
}
