package nativecallback;

// Callback of a native ad load started from a debug screen, with the screen and the container the
// ad goes into.
public final class NativeAdCallback {
    public final int kind;
    public final Object host;
    public final Object container;

    public NativeAdCallback(int kind, Object host, Object container) {
        this.kind = kind;
        this.host = host;
        this.container = container;
    }
}
