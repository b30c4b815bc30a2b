package tracking;

/**
 * Hands tracking input to the next step, if there is one.
 */
public final class TrackingDispatcher {
    private TrackingDispatcher() {
    }

    public static void dispatch(TrackingInput input, TrackingStep next) {
        if (next != null) {
            next.execute(input);
        }
    }
}
