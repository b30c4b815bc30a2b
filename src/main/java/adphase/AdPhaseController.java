package adphase;

/** Drives the load phases of one placement and reports to its callback. */
public class AdPhaseController {
    public Object callback;
    public Object placement;
    public Object target;

    public void bind(Object placement, Object target) {
        this.placement = placement;
        this.target = target;
    }

    public void dispose() {
        callback = null;
        placement = null;
        target = null;
    }

    /** Tells the callback of a creative that failed, if it takes such events. */
    public void handleBrokenCreative(Object event) {
        if (callback instanceof app.core2.Consumer2) {
            ((app.core2.Consumer2) callback).accept(event);
        }
    }
}
