package codecops;

import android.media.MediaCodec;

import render.FrameListener;

/**
 * Passes the codec's frame-rendered events to the adapter's listener; kind 1 is owned by
 * MediaAdapter.
 */
public final class FrameRenderedBridge implements MediaCodec.OnFrameRenderedListener {
    public final Object owner;
    public final Object listener;
    public final int kind;

    public FrameRenderedBridge(Object owner, Object listener, int kind) {
        this.owner = owner;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        if (this.listener instanceof FrameListener) {
            ((FrameListener) this.listener).onFrameRendered(presentationTimeUs, nanoTime);
        }
    }
}
