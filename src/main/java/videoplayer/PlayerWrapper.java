package videoplayer;

/**
 * A player that knows the window it is in.
 */
public interface PlayerWrapper {
    int currentWindowIndex();
}
