package j5;

import java.util.concurrent.ExecutorService;

/**
 * Shared state of the background audio-track releases: the executor and how many are pending.
 */
public final class AudioTrackReleaser {
    public static final Object lock = new Object();
    public static int pendingCount;
    public static ExecutorService executor;
}
