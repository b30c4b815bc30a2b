package media.base;

// Base of the players: which commands they support now.
public interface PlayerBase {
    boolean isCommandAvailable(int command);
}
