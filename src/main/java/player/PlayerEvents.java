package player;

/**
 * Receives the events of a playing episode; episode is null while none is attached.
 */
public interface PlayerEvents {
    Object getEpisode();
}
