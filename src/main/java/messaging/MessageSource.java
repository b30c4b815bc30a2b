package messaging;

/** A source of text messages, delivered to its listener. */
public class MessageSource {
    public final Listener listener;

    public MessageSource(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onMessage(MessageSource source, String message);
    }
}
