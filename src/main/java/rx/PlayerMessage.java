package rx;

// A message for a player component, delivered on the thread the sender chose.
public class PlayerMessage {
    // Handles the messages sent to a component.
    public interface Target {
        void handleMessage(int messageType, Object payload) throws PlayerError;
    }

    public final Target messageTarget;
    public final int messageType;
    public final Object payload;
    private boolean processed;
    private boolean delivered;

    public PlayerMessage(Target messageTarget, int messageType, Object payload) {
        this.messageTarget = messageTarget;
        this.messageType = messageType;
        this.payload = payload;
    }

    public synchronized void markAsProcessed(boolean isDelivered) {
        delivered |= isDelivered;
        processed = true;
        notifyAll();
    }

    public synchronized boolean isProcessed() {
        return processed;
    }
}
