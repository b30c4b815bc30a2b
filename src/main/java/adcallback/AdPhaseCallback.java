package adcallback;

/** Passes a phase's load failure on to the placement it was made for. */
public class AdPhaseCallback {
    public final Object placement;
    public Object lastError;

    public AdPhaseCallback(Object placement) {
        this.placement = placement;
    }

    public void onFailedToLoad(Object error) {
        lastError = error;
    }
}
