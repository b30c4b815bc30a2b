package player;

/**
 * Told about a thumbnail player's events.
 */
public interface PlayerCallback {
}
