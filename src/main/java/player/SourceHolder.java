package player;

/**
 * A media source and the collector of its load events.
 */
public class SourceHolder {
    public Object collector;
    /** The media periods now active, in creation order. */
    public final java.util.List<Object> activePeriodIds = new java.util.ArrayList<>();
    /** The uid this source's periods are known under to its parent. */
    public Object uid;
    /** The index of this source's first window in the parent's timeline. */
    public int firstWindowIndex;
}
