package xh;

/**
 * The playback-thread side of a player.
 */
public class PlayerInternal {
}
