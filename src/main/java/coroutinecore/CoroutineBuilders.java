package coroutinecore;

/**
 * Coroutine completion states.
 */
public final class CoroutineBuilders {
    /** Marks a completion that waits for child jobs. */
    public static final Object completingWaitingChildren = new Object();

    /** An incomplete state wrapped for storage. */
    public static final class IncompleteStateBox {
        public final Object state;

        public IncompleteStateBox(Object state) {
            this.state = state;
        }
    }

    public static Object unboxState(Object state) {
        return state instanceof IncompleteStateBox ? ((IncompleteStateBox) state).state : state;
    }
}
