package player;

/**
 * An overlay over the player that can be dismissed.
 */
public interface PlayerOverlay {
    void dismiss();
}
