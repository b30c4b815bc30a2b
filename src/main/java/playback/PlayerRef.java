package playback;

/** Refers to a player and what it plays. */
public class PlayerRef {
    public static class Player {
        public MediaDetails mediaDetails = new MediaDetails();
    }

    public final Player player;

    public PlayerRef(Player player) {
        this.player = player;
    }
}
