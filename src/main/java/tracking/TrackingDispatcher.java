package tracking;

/**
 * Hands tracking input to the next step, if there is one.
 */
public final class TrackingDispatcher {
    /** A step that takes tracking input. */
    public interface Step {
        void execute(Object input);
    }

    private TrackingDispatcher() {
    }

    public static void dispatch(TrackingInput input, TrackingStep next) {
        if (next instanceof Step) {
            ((Step) next).execute(input);
        }
    }
}
