package app.adloader;

/** Loads ads for one placement; state is what its load tasks read and update. */
public class AdLoader {
    public final State state = new State();

    /** Whether a load is running and how many have failed in a row. */
    public static final class State {
        public volatile boolean loading;
        public volatile int failures;
    }
}
