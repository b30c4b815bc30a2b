package metadata;

import android.os.Looper;

/**
 * Renders a metadata track to its output on the output's looper.
 */
public final class MetadataTrackRenderer extends renderer.MediaRenderer {
    public final Object output;
    public final Looper outputLooper;

    public MetadataTrackRenderer(Object output, Looper outputLooper) {
        super(5);
        this.output = output;
        this.outputLooper = outputLooper;
    }
}
