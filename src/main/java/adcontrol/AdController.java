package adcontrol;

import adstate.AdStateTracker;

/**
 * Holds one ad view's state tracker, its session and the listener its callbacks reach.
 */
public class AdController {
    public final AdStateTracker tracker;
    public final Session session;
    public Listener listener;

    public AdController(AdStateTracker tracker, Session session) {
        this.tracker = tracker;
        this.session = session;
    }

    public interface Session {
        void end();
    }

    public interface Listener {
        void onAdPaused();
        void onAdShown();
        void onAdFinished();
        void onAdResumed();
        void onAdExpired();
        void onAdError(Object error);
        void onAdShowFailed(Object error);
        void onAdClicked(Object clickData);
        void onPrivacySheetRequested(Object params);
        void onBrokenCreative(Object event);
    }
}
