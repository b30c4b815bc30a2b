package app.player;

import exoplayer.PlayerInternal;

/** Holds the player whose audio session id is kept in step. */
public class PlayerHolder {
    public final PlayerInternal player;

    public PlayerHolder(PlayerInternal player) {
        this.player = player;
    }
}
