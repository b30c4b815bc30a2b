package player;

/**
 * A player attached to a settings popup.
 */
public interface MediaPlayerHandle {
}
