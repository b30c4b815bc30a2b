package adcontrol;

/**
 * Delivers an ad event with a payload on the main thread: 0 privacy sheet, 1 click, 2 broken creative.
 */
public final class AdPayloadTask implements Runnable {
    public final int type;
    public final AdController controller;
    public final Object payload;

    public AdPayloadTask(int type, AdController controller, Object payload) {
        this.type = type;
        this.controller = controller;
        this.payload = payload;
    }

    @Override
    public void run() {
        AdController.Listener listener = controller.listener;
        if (listener == null) {
            return;
        }
        switch (type) {
            case 0:
                listener.onPrivacySheetRequested(payload);
                break;
            case 1:
                listener.onAdClicked(payload);
                break;
            default:
                listener.onBrokenCreative(payload);
                break;
        }
    }
}
