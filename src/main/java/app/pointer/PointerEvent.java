package app.pointer;

/** A pointer event; the internal event holds the platform input event it came from. */
public class PointerEvent {
    public InternalEvent internalEvent;

    /** The input event behind a pointer event. */
    public static class InternalEvent {
        public Object inputEvent;
    }
}
