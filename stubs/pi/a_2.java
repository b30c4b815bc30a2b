// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package pi;

import android.media.MediaCodec;

/** Passes a codec's frame-rendered events to a listener, with the adapter they came from. */
public final class a_2 implements MediaCodec.OnFrameRenderedListener {
    public final Object adapter;
    public final ky.h_2 listener;
    public final int kind;

    public a_2(Object adapter, ky.h_2 listener, int kind) {
        this.adapter = adapter;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        listener.a(adapter, presentationTimeUs, nanoTime);
    }
}
