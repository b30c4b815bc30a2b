/*
 * Keeps at most one pending player handoff in a static slot and gives it to a caller whose page
 * key, add mode, container key and target episode all match. An expired or failed handoff is
 * released and cleared, a mismatch leaves it for another caller, and a match empties the slot and
 * returns it to the caller.
 */
package app.playback2;

import com.facebook.internal.c_2;

import app.adsdk.AdSdkUtils;
import app.lifecycle.AppLogger2;

public abstract class PlaybackHandoffStore {

    public static final AppLogger2 LOG = new AppLogger2("CorePlaybackHandoffStore");
    private static final long HANDOFF_MAX_AGE_MS = 30_000L;
    public static c_2 pending;

    public static c_2 takeHandoff(String pageKey, String containerId, boolean addMode, int targetEp, String itemKey) {
        c_2 h = pending;
        if (h == null) return null;

        boolean matches = pageKey != null && pageKey.equals(h.a)
                && h.c == addMode
                && containerId != null && containerId.equals(((AdSdkUtils) h.e).getFullKey())
                && ((AdSdkUtils) h.e).getVersion() == targetEp;
        boolean expired = isExpired(h);
        boolean failed = ((PlayerSession) h.d).failed;
        // Release takes priority: a handoff that is both expired and matching still gets action 2
        // and returns null.
        int action = (expired || failed) ? 2 : (matches ? 3 : 1);

        if (action == 2) {
            // A failed handoff that is not yet expired is logged as reject_ended.
            String stage = isExpired(h) ? "release_expired" : "reject_ended";
            logHandoff(pending, stage);
            releaseHandoff();
            return null;
        }
        if (action == 1) {
            logHandoff(h, "skip_mismatch");
            return null;
        }
        pending = null;
        // On a match, the item key is logged in the stage field.
        logHandoff(h, itemKey);
        return h;
    }

    public static boolean isExpired(c_2 h) {
        // With b set 31,000 ms ago, 31,000 > 30,000 means expired; exactly 30,000 ms is still
        // valid.
        return System.currentTimeMillis() - h.b > HANDOFF_MAX_AGE_MS;
    }

    public static void logHandoff(c_2 h, String stage) {
        LOG.debug("[player_session] stage=" + stage + ", surface=handoff, ep=" + ((AdSdkUtils) h.e).getVersion());
    }

    public static void releaseHandoff() {
        c_2 h = pending;
        if (h != null) {
            ((PlayerSession) h.d).release();
            pending = null;
        }
    }
}
