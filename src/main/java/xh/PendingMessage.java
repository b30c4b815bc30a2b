package xh;

/**
 * A message for a player component: its type and payload, delivered once.
 */
public class PendingMessage {
    /** What the message is delivered to. */
    public interface Target {
        void handleMessage(int type, Object payload) throws ExoPlaybackException;
    }

    public final Target target;
    public final int type;
    public final Object payload;
    public boolean processed;
    public boolean delivered;

    public PendingMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    public final synchronized void markAsProcessed(boolean delivered) {
        this.delivered |= delivered;
        this.processed = true;
        notifyAll();
    }
}
