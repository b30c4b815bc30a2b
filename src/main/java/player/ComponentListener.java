package player;

/**
 * Listens to the player's components for the engine.
 */
public class ComponentListener {
    public final PlayerEngine engine;

    public ComponentListener(PlayerEngine engine) {
        this.engine = engine;
    }
}
