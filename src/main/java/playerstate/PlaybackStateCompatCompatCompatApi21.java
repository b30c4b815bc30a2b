package playerstate;

/** Holds a player state value set on its handler's thread; updates are queued in order. */
public class PlaybackStateCompatCompatCompatApi21 {
    public final Object handler;
    public int seqId;
    public Object pendingValue;
    public int value;
    public final java.util.ArrayDeque<Runnable> queue = new java.util.ArrayDeque<>();

    public PlaybackStateCompatCompatCompatApi21(Object handler) {
        this.handler = handler;
    }

    public void enqueue(Runnable update) {
        queue.add(update);
    }

    public void setValue(int value) {
        this.pendingValue = this.value;
        this.value = value;
    }
}
