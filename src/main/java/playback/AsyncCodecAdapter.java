package playback;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.HandlerThread;
import android.view.Surface;

/** A codec run in asynchronous mode on its callback thread. */
public class AsyncCodecAdapter {
    public final MediaCodec codec;
    public final HandlerThread callbackThread;
    public final Object enqueuer;
    public final Object loudnessControl;

    public AsyncCodecAdapter(MediaCodec codec, HandlerThread callbackThread, Object enqueuer, Object loudnessControl) {
        this.codec = codec;
        this.callbackThread = callbackThread;
        this.enqueuer = enqueuer;
        this.loudnessControl = loudnessControl;
    }

    /** Configures and starts the codec. */
    public static void initialize(AsyncCodecAdapter adapter, MediaFormat format, Surface surface, MediaCrypto crypto, int flags) {
        if (!adapter.callbackThread.isAlive()) {
            adapter.callbackThread.start();
        }
        adapter.codec.configure(format, surface, crypto, flags);
        adapter.codec.start();
    }

    /** Stops and releases the codec and ends its callback thread. */
    public void release() {
        try {
            codec.stop();
        } finally {
            codec.release();
            callbackThread.quit();
        }
    }
}
