package codec;

import android.media.MediaCodec;

import render.FrameRenderListener;

// Passes the platform codec's frame-rendered callbacks to the adapter's listener.
public final class FrameRenderedRelay implements MediaCodec.OnFrameRenderedListener {
    public final CodecAdapter adapter;
    public final FrameRenderListener listener;
    public final int kind;

    public FrameRenderedRelay(CodecAdapter adapter, FrameRenderListener listener, int kind) {
        this.adapter = adapter;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        listener.onFrameRendered(adapter, presentationTimeUs, nanoTime);
    }
}
