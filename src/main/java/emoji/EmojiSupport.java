package emoji;

// Whether emoji support is loaded: 0 loading, 1 loaded, 2 failed.
public final class EmojiSupport {
    public static final int LOADING = 0;
    public static final int LOADED = 1;
    public static final int FAILED = 2;

    private static final EmojiSupport INSTANCE = new EmojiSupport();

    private volatile int loadState = LOADED;

    public static EmojiSupport get() {
        return INSTANCE;
    }

    // The platform's emoji fonts are used, so support is loaded from the start.
    public int loadState() {
        return loadState;
    }

    // Tells the callback how loading ended; support is never left loading here.
    public void registerInitCallback(InitCallback callback) {
        if (loadState == FAILED) {
            callback.onFailed(null);
        } else {
            callback.onInitialized();
        }
    }

    // Told when emoji support has loaded or failed to.
    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(Throwable throwable) {
        }
    }
}
