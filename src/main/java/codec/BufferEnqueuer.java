package codec;

import android.os.Bundle;

import crypto.CryptoData;

// Queues input buffers to a media codec, possibly from a thread of its own.
public interface BufferEnqueuer {
    void start();

    void shutdown();

    void flush();

    void queueInputBuffer3(int index, int size, int flags, long presentationTimeUs);

    void queueSecureInputBuffer3(int index, CryptoData cryptoData, long presentationTimeUs, int flags);

    void setParameters3(Bundle bundle);
}
