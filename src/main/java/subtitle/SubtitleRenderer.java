package subtitle;

import android.os.Looper;

import renderer.MediaRenderer;
import renderer.RendererListener;

/** The player's text renderer: hands decoded cues to its output on the given looper. */
public final class SubtitleRenderer extends MediaRenderer {
    public final RendererListener output;
    public final Looper outputLooper;

    public SubtitleRenderer(RendererListener output, Looper outputLooper) {
        super(3);
        this.output = output;
        this.outputLooper = outputLooper;
    }
}
