package mediacodec;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import crypto.CryptoData;

/** Queues input buffers to a codec from its own thread. */
public final class BufferEnqueuer implements codec.BufferEnqueuer {
    public final MediaCodec codec;
    public final HandlerThread thread;
    private Handler handler;

    public BufferEnqueuer(MediaCodec codec, HandlerThread thread) {
        this.codec = codec;
        this.thread = thread;
    }

    @Override
    public void start() {
        if (handler == null) {
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    @Override
    public void shutdown() {
        if (handler != null) {
            flush();
            thread.quit();
            handler = null;
        }
    }

    /** Drops the queueing work not yet run. */
    @Override
    public void flush() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void queueInputBuffer3(int index, int size, int flags, long presentationTimeUs) {
        post(() -> codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags));
    }

    @Override
    public void queueSecureInputBuffer3(int index, CryptoData cryptoData, long presentationTimeUs, int flags) {
        post(() -> codec.queueSecureInputBuffer(index, 0, cryptoData.frameworkInfo, presentationTimeUs, flags));
    }

    @Override
    public void setParameters3(Bundle bundle) {
        post(() -> codec.setParameters(bundle));
    }

    // Before start the work runs on the caller's thread.
    private void post(Runnable work) {
        if (handler == null) {
            work.run();
        } else {
            handler.post(work);
        }
    }
}
