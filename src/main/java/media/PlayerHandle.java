package media;

/** The player events are reported for. */
public interface PlayerHandle {
}
