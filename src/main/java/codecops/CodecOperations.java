package codecops;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import crypto.CryptoData;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import render.FrameListener;

/**
 * The operations a player runs on a media codec: queueing input, taking output, surfaces and
 * release.
 */
public interface CodecOperations {
    /** The index of a free input buffer, or -1 when none is free. */
    int dequeueInputBuffer3();

    /** The index of an output buffer, filling info, or a negative status. */
    int dequeueOutputBuffer2(MediaCodec.BufferInfo info);

    MediaFormat getOutputFormat3();

    ByteBuffer getInputBuffer3(int index);

    ByteBuffer getOutputBuffer3(int index);

    void queueInputBuffer4(int index, int size, int flags, long presentationTimeUs);

    void queueSecureInputBuffer4(int index, CryptoData cryptoData, long presentationTimeUs, int flags);

    void releaseOutputBuffer2(int index);

    void releaseOutputBufferAt(int index, long renderTimeNs);

    void flush();

    void release();

    void setFrameRenderedListener(FrameListener listener, Handler handler);

    void setOutputSurface(Surface surface);

    void detachOutputSurface2();

    void setParameters4(Bundle params);

    void setVideoScalingMode(int mode);

    /** Asks the codec to report changes of the named vendor parameters (API 31 and later). */
    void subscribeVendorParameters(ArrayList<String> names);

    /** Stops reporting changes of the named vendor parameters (API 31 and later). */
    void unsubscribeVendorParameters(ArrayList<String> names);
}
