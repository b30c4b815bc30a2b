package player;

/**
 * The core of a player and the collectors of its events.
 */
public class PlayerCore {
    public Object eventCollector;
    public Object collector;
}
