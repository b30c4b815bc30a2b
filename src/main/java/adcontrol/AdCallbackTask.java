package adcontrol;

/**
 * Delivers one lifecycle callback of an AdController on the main thread:
 * 0 paused, 1 shown, 2 finished, 3 resumed, 5 expired.
 */
public final class AdCallbackTask implements Runnable {
    public final AdController controller;
    public final int type;

    public AdCallbackTask(AdController controller, int type) {
        this.controller = controller;
        this.type = type;
    }

    @Override
    public void run() {
        AdController.Listener listener = controller.listener;
        if (listener == null) {
            return;
        }
        switch (type) {
            case 0:
                listener.onAdPaused();
                break;
            case 1:
                listener.onAdShown();
                break;
            case 2:
                listener.onAdFinished();
                break;
            case 3:
                listener.onAdResumed();
                break;
            case 5:
                listener.onAdExpired();
                break;
            default:
                break;
        }
    }
}
