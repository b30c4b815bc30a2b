package k4;

import java.util.concurrent.Executors;

/**
 * The process's emoji support: configured once with its metadata loader; d() starts the load,
 * which runs once unless it failed.
 */
public final class j_2 {
    static final int LOAD_STATE_DEFAULT = 0;
    static final int LOAD_STATE_LOADING = 1;
    static final int LOAD_STATE_SUCCEEDED = 2;
    static final int LOAD_STATE_FAILED = 3;

    private static volatile j_2 instance;

    private final MetadataLoader loader;
    private volatile int loadState = LOAD_STATE_DEFAULT;
    private volatile Object metadata;

    private j_2(MetadataLoader loader) {
        this.loader = loader;
    }

    /** Whether the emoji support has been configured. */
    public static boolean c() {
        return instance != null;
    }

    /** The configured instance; throws if none was configured. */
    public static j_2 a() {
        final j_2 current = instance;
        if (current == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return current;
    }

    /** Starts loading the metadata unless it is loading or has loaded. */
    public void d() {
        synchronized (this) {
            if (loadState == LOAD_STATE_LOADING || loadState == LOAD_STATE_SUCCEEDED) {
                return;
            }
            loadState = LOAD_STATE_LOADING;
        }
        try {
            loader.load(new LoadCallbackAdapter(new LoadCallbackAdapter.Tracker() {
                @Override
                public void onLoaded(Object loaded) {
                    metadata = loaded;
                    loadState = LOAD_STATE_SUCCEEDED;
                }

                @Override
                public void onError(Throwable throwable) {
                    loadState = LOAD_STATE_FAILED;
                }
            }, Executors.newSingleThreadExecutor()));
        } catch (Throwable t) {
            loadState = LOAD_STATE_FAILED;
        }
    }
}
