package app.base;

/** A loaded interstitial: who hears its events, and who hears actions taken on it. */
public class InterstitialAdController {
    public Listener listener;
    public ActionListener actionListener;

    public interface Listener {
        void onAdEvent(InterstitialAdController controller, Object event);

        void onBrokenCreative(InterstitialAdController controller, Object brokenCreativeEvent);

        void onPrivacySheetRequested(InterstitialAdController controller, Object privacySheetParams);
    }

    public interface ActionListener {
        void onActionEvent(InterstitialAdController controller, Object request, Object result);
    }
}
