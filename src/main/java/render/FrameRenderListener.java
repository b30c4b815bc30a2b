package render;

import codec.CodecAdapter;

/** Told when a codec renders a frame. */
public interface FrameRenderListener {
    void onFrameRendered(CodecAdapter codec, long presentationTimeUs, long nanoTime);
}
