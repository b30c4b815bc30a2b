package trackselection;

/**
 * One track of a group considered for selection. Bits 0-2 of formatSupport hold the renderer's
 * support: 4 means handled, and a candidate within capabilities is usable.
 */
public class TrackCandidate {
    public static final int FORMAT_HANDLED = 4;

    public final int rendererIndex;
    public final Object group;
    public final int trackIndex;
    public final TrackSelectionParams params;
    public final int formatSupport;
    public final boolean withinRendererCapabilities;

    public TrackCandidate(int rendererIndex, Object group, int trackIndex, TrackSelectionParams params, int formatSupport) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.params = params;
        this.formatSupport = formatSupport;
        this.withinRendererCapabilities = (formatSupport & 7) == FORMAT_HANDLED;
    }
}
