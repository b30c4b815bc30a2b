package concurrent;

import java.util.concurrent.Executor;

/**
 * Where image load results are delivered: the main thread.
 */
public final class ImageExecutors {
    public static final Executor executor = com.bumptech.glide.util.Executors.mainThreadExecutor();
}
