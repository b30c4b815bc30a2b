package app.player;

/** Holds the player whose audio session id is kept in step. */
public class PlayerHolder {
    /** The player side that takes a new audio session id. */
    public interface Player {
        /** Throws unless called on the player's application thread. */
        void verifyApplicationThread();

        void sendRendererMessage(int trackType, int messageType, Object payload);

        Listeners getListeners();
    }

    /** The player's listeners. */
    public interface Listeners {
        void sendEvent(int eventFlag, Object event);
    }

    public final Player player;

    public PlayerHolder(Player player) {
        this.player = player;
    }
}
