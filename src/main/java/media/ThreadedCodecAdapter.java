package media;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import codec.CodecAdapter;

import codecops.CodecOperations;
import codecops.FrameRenderedBridge;

import crypto.CryptoData;
import crypto.SampleCryptoInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import render.FrameListener;
import render.FrameRenderListener;

/**
 * A codec driven from its own threads: callbacks arrive on the callback thread, queueing runs on
 * the queueing thread. configure starts both threads, then configures and starts the codec. Buffer
 * and surface operations go to the codec itself; the CodecAdapter names answer through the same
 * operations.
 */
public class ThreadedCodecAdapter implements CodecOperations, CodecAdapter {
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

    @Override
    public int dequeueInputBuffer3() {
        return codec.dequeueInputBuffer(0L);
    }

    @Override
    public int dequeueOutputBuffer2(MediaCodec.BufferInfo info) {
        int index;
        // -3 means the output buffers changed; ask again.
        do {
            index = codec.dequeueOutputBuffer(info, 0L);
        } while (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED);
        return index;
    }

    @Override
    public MediaFormat getOutputFormat3() {
        return codec.getOutputFormat();
    }

    @Override
    public ByteBuffer getInputBuffer3(int index) {
        return codec.getInputBuffer(index);
    }

    @Override
    public ByteBuffer getOutputBuffer3(int index) {
        return codec.getOutputBuffer(index);
    }

    @Override
    public void queueInputBuffer4(int index, int size, int flags, long presentationTimeUs) {
        codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    @Override
    public void queueSecureInputBuffer4(int index, CryptoData cryptoData, long presentationTimeUs, int flags) {
        codec.queueSecureInputBuffer(index, 0, cryptoData.frameworkInfo, presentationTimeUs, flags);
    }

    @Override
    public void releaseOutputBuffer2(int index) {
        codec.releaseOutputBuffer(index, false);
    }

    @Override
    public void releaseOutputBufferAt(int index, long renderTimeNs) {
        codec.releaseOutputBuffer(index, renderTimeNs);
    }

    @Override
    public void flush() {
        codec.flush();
    }

    @Override
    public void setFrameRenderedListener(FrameListener listener, Handler handler) {
        codec.setOnFrameRenderedListener(new FrameRenderedBridge(this, listener, 1), handler);
    }

    @Override
    public void detachOutputSurface2() {
        codec.detachOutputSurface();
    }

    @Override
    public void setParameters4(Bundle params) {
        codec.setParameters(params);
    }

    @Override
    public void subscribeVendorParameters(ArrayList<String> names) {
        codec.subscribeToVendorParameters(names);
    }

    @Override
    public void unsubscribeVendorParameters(ArrayList<String> names) {
        codec.unsubscribeFromVendorParameters(names);
    }

    @Override
    public int dequeueInputBufferIndex() {
        return dequeueInputBuffer3();
    }

    @Override
    public int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        return dequeueOutputBuffer2(bufferInfo);
    }

    @Override
    public MediaFormat getOutputFormat() {
        return getOutputFormat3();
    }

    @Override
    public ByteBuffer getInputBuffer(int index) {
        return getInputBuffer3(index);
    }

    @Override
    public ByteBuffer getOutputBuffer(int index) {
        return getOutputBuffer3(index);
    }

    @Override
    public void queueInputBuffer(int index, int size, int flags, long presentationTimeUs) {
        queueInputBuffer4(index, size, flags, presentationTimeUs);
    }

    @Override
    public void queueSecureInputBuffer(int index, SampleCryptoInfo cryptoInfo, long presentationTimeUs, int flags) {
        codec.queueSecureInputBuffer(index, 0, cryptoInfo.platformInfo, presentationTimeUs, flags);
    }

    @Override
    public void releaseOutputBuffer(int index) {
        releaseOutputBuffer2(index);
    }

    @Override
    public void releaseOutputBufferAtTime(int index, long renderTimestampNs) {
        releaseOutputBufferAt(index, renderTimestampNs);
    }

    @Override
    public void setOnFrameRenderedListener(FrameRenderListener listener, Handler handler) {
        codec.setOnFrameRenderedListener(
                (renderedCodec, presentationTimeUs, nanoTime) -> listener.onFrameRendered(this, presentationTimeUs, nanoTime),
                handler);
    }

    @Override
    public void detachOutputSurface() {
        detachOutputSurface2();
    }

    @Override
    public void setParameters(Bundle params) {
        setParameters4(params);
    }
}
