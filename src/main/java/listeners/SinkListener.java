package listeners;

/** Ties an audio sink's events to the renderer (target) that reports them. */
public class SinkListener {
    public final Object target;

    public SinkListener(Object target) {
        this.target = target;
    }
}
