package playerapi;

/**
 * Marker of a player-listener role.
 */
public interface PlayerListener {
}
