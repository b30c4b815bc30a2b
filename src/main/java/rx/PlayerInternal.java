package rx;

// The playback thread side of the player.
public interface PlayerInternal {
}
