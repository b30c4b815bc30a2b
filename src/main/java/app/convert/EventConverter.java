package app.convert;

// Turns a platform input event into the batch of pointer changes since the previous one.
public final class EventConverter {
    // The pointer changes of one event, by pointer id, and whether the batch was intercepted.
    public static final class Batch {
        public final Object changes;
        public final boolean intercepted;

        public Batch(Object changes, boolean intercepted) {
            this.changes = changes;
            this.intercepted = intercepted;
        }
    }

    public final int capacity;
    private Object lastInput;

    public EventConverter(int capacity) {
        this.capacity = capacity;
    }

    public Batch convert(Object input, Object view) {
        lastInput = input;
        return new Batch(input, false);
    }
}
