package audio;

import android.content.Context;
import android.os.Handler;

import codec.CodecSelector;
import renderer.RendererListener;

/** Decodes audio with a media codec and plays it through an OutputSink. */
public class AudioTrackRenderer extends TrackRenderer {
    public final Context context;
    public final CodecSelector codecSelector;
    public final RendererListener listener;
    public final OutputSink sink;

    public AudioTrackRenderer(Context context, CodecSelector codecSelector, Handler handler, RendererListener listener,
            OutputSink sink) {
        this.context = context.getApplicationContext();
        this.codecSelector = codecSelector;
        this.listener = listener;
        this.sink = sink;
        eventDispatcher.handler = listener != null ? handler : null;
    }
}
