package app.drama3;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

import codec.CodecAdapter;
import codec.CodecAdapterFactory;
import codec.CodecConfiguration;
import codec.FrameRenderedRelay;
import crypto.SampleCryptoInfo;
import render.FrameRenderListener;

// Factory of synchronous codec adapters: the codec is driven from the calling thread.
public final class LogTimestampStrategy implements CodecAdapterFactory {
    public final int kind;

    /** The short-play SDK's user-activity log stamps (kind 0), one instance per process. */
    private static volatile LogTimestampStrategy userLogs;

    /** Stamps waiting to be sent: the API path, its payload and the time it was stamped (ms). */
    public final java.util.List<Object[]> pendingLogs = new java.util.ArrayList<>();

    public LogTimestampStrategy(int kind) {
        this.kind = kind;
    }

    public static LogTimestampStrategy getInstance() {
        if (userLogs == null) {
            synchronized (LogTimestampStrategy.class) {
                if (userLogs == null) {
                    userLogs = new LogTimestampStrategy(0);
                }
            }
        }
        return userLogs;
    }

    /** Stamps a log for the API path with the current time, unless one for that path is still waiting. */
    public synchronized void tryAddLogTimestampWrapper(String payload, String path) {
        for (Object[] log : pendingLogs) {
            if (log[0].equals(path)) {
                return;
            }
        }
        pendingLogs.add(new Object[]{path, payload, System.currentTimeMillis()});
    }

    @Override
    public CodecAdapter createCodecAdapter(CodecConfiguration configuration) throws IOException {
        MediaCodec codec = MediaCodec.createDecoderByType(configuration.format.sampleMimeType);
        try {
            codec.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, 0);
            codec.start();
            return new SyncAdapter(codec);
        } catch (RuntimeException e) {
            codec.release();
            throw e;
        }
    }

    static final class SyncAdapter implements CodecAdapter {
        final MediaCodec codec;

        SyncAdapter(MediaCodec codec) {
            this.codec = codec;
        }

        @Override public int dequeueInputBufferIndex() { return codec.dequeueInputBuffer(0L); }
        @Override public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
            int index;
            do {
                index = codec.dequeueOutputBuffer(bufferInfo, 0L);
            } while (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED);
            return index;
        }
        @Override public MediaFormat getOutputFormat() { return codec.getOutputFormat(); }
        @Override public ByteBuffer getInputBuffer(int index) { return codec.getInputBuffer(index); }
        @Override public ByteBuffer getOutputBuffer(int index) { return codec.getOutputBuffer(index); }
        @Override public void queueInputBuffer(int index, int size, int flags, long presentationTimeUs) {
            codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
        }
        @Override public void queueSecureInputBuffer(int index, SampleCryptoInfo cryptoInfo, long presentationTimeUs, int flags) {
            codec.queueSecureInputBuffer(index, 0, cryptoInfo.platformInfo, presentationTimeUs, flags);
        }
        @Override public void releaseOutputBuffer(int index) { codec.releaseOutputBuffer(index, false); }
        @Override public void releaseOutputBufferAtTime(int index, long renderTimestampNs) { codec.releaseOutputBuffer(index, renderTimestampNs); }
        @Override public void flush() { codec.flush(); }
        @Override public void release() { codec.release(); }
        @Override public void setOnFrameRenderedListener(FrameRenderListener listener, Handler handler) {
            codec.setOnFrameRenderedListener(new FrameRenderedRelay(this, listener, 0), handler);
        }
        @Override public void setOutputSurface(Surface surface) { codec.setOutputSurface(surface); }
        @Override public void detachOutputSurface() { codec.detachOutputSurface(); }
        @Override public void setParameters(Bundle params) { codec.setParameters(params); }
        @Override public void setVideoScalingMode(int scalingMode) { codec.setVideoScalingMode(scalingMode); }
    }
}
