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
}
