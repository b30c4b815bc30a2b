package app.engine;

// Listener the player registers with its components; it routes their events to the player.
public class PlayerComponentListener {
    public final PlayerEngine player;

    public PlayerComponentListener(PlayerEngine player) {
        this.player = player;
    }
}
