package drama;

/**
 * A player screen; state.controller drives playback.
 */
public class PlayerScreen {
    public final State state = new State();

    public static final class State {
        public Object controller;
    }
}
