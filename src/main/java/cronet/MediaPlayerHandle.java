package cronet;

/**
 * A count the network stack keeps; each run of its counting task adds one.
 */
public final class MediaPlayerHandle {
    public int count;
}
