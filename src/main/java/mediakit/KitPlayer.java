package mediakit;

/** The media kit's player, as its wrappers expose it. */
public interface KitPlayer {
}
