package player;

/**
 * Player controls that can be switched on and off.
 */
public interface PlayerControls {
    void setActive(boolean active);
}
