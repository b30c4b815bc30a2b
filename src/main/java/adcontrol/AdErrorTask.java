package adcontrol;

/**
 * Delivers an ad error on the main thread: type 0 a load/render error, type 1 a show failure.
 */
public final class AdErrorTask implements Runnable {
    public final AdController controller;
    public final Object error;
    public final int type;

    public AdErrorTask(AdController controller, Object error, int type) {
        this.controller = controller;
        this.error = error;
        this.type = type;
    }

    @Override
    public void run() {
        AdController.Listener listener = controller.listener;
        if (listener == null) {
            return;
        }
        if (type == 0) {
            listener.onAdError(error);
        } else {
            listener.onAdShowFailed(error);
        }
    }
}
