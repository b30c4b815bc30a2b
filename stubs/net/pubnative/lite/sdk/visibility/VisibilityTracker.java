// Stand-in for the HyBid (Verve/PubNative) SDK (not served here): called members only.
package net.pubnative.lite.sdk.visibility;

/**
 * Tracks ad view visibility; the pre-draw check schedules a visibility pass.
 */
public class VisibilityTracker {
    public boolean checkScheduled;

    public static boolean a(VisibilityTracker tracker) {
        tracker.checkScheduled = true;
        return true;
    }
}
