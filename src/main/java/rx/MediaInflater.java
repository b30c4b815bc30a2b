package rx;

import app.runner.ChunkListener;

/** The video listener of a player: the player whose analytics it reports to. */
public class MediaInflater {
    public final Player player;

    public MediaInflater(Player player) {
        this.player = player;
    }

    /** The player as the video listener sees it: its analytics event listener. */
    public static class Player {
        public ChunkListener eventListener;
    }
}
