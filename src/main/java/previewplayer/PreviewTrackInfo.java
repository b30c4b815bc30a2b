package previewplayer;

/** A track of the preview player: its index in its group. */
public class PreviewTrackInfo {
    public final int index;

    public PreviewTrackInfo(int index) {
        this.index = index;
    }
}
