package mediacodec;

import android.os.HandlerThread;

/**
 * Supplies a new thread for a codec adapter: kind 4 the callback thread, kind 5 the queueing
 * thread, each named with the adapter's index.
 */
public final class ThreadSupplier {
    public final int threadIndex;
    public final int kind;

    public ThreadSupplier(int threadIndex, int kind) {
        this.threadIndex = threadIndex;
        this.kind = kind;
    }

    public Object get() {
        String role = kind == 4 ? "Callback" : "Queueing";
        return new HandlerThread("MediaCodecAsyncAdapter:" + role + ":" + threadIndex);
    }
}
