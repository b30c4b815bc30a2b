package media;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;

import codecops.CodecOperations;

/**
 * A codec driven from its own threads: callbacks arrive on the callback thread, queueing runs on
 * the queueing thread. configure starts both threads, then configures and starts the codec.
 */
public class ThreadedCodecAdapter implements CodecOperations {
    public final MediaCodec codec;
    public final HandlerThread callbackThread;
    public final HandlerThread queueingThread;
    private boolean released;

    public ThreadedCodecAdapter(MediaCodec codec, HandlerThread callbackThread, HandlerThread queueingThread) {
        this.codec = codec;
        this.callbackThread = callbackThread;
        this.queueingThread = queueingThread;
    }

    public static void configure(ThreadedCodecAdapter adapter, MediaFormat format, Surface surface, MediaCrypto crypto) {
        adapter.callbackThread.start();
        adapter.queueingThread.start();
        adapter.codec.configure(format, surface, crypto, 0);
        adapter.codec.start();
    }

    @Override
    public void setOutputSurface(Surface surface) {
        codec.setOutputSurface(surface);
    }

    @Override
    public void setVideoScalingMode(int mode) {
        codec.setVideoScalingMode(mode);
    }

    @Override
    public void release() {
        if (released) {
            return;
        }
        released = true;
        try {
            codec.stop();
        } finally {
            codec.release();
            callbackThread.quit();
            queueingThread.quit();
        }
    }
}
