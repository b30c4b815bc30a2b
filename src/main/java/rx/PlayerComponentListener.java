package rx;

// Listener the player registers with its components.
public class PlayerComponentListener {
    // The player as its components drive it.
    public interface Player {
        void updatePlayWhenReady(int reason, boolean playWhenReady);
    }

    public final Player player;

    public PlayerComponentListener(Player player) {
        this.player = player;
    }
}
