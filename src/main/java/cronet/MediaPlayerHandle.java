package cronet;

/** Counts the runs of its owner's task. */
public final class MediaPlayerHandle {
    public int count;
}
