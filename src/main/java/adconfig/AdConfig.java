package adconfig;

// Layouts of a native ad slot: the ad layout, its placeholder, and the threshold value handed to
// the renderer.
public final class AdConfig {
    public final int layoutId;
    public final int placeholderLayoutId;
    public final int thresholdValue;

    public AdConfig(int layoutId, int placeholderLayoutId, int thresholdValue) {
        this.layoutId = layoutId;
        this.placeholderLayoutId = placeholderLayoutId;
        this.thresholdValue = thresholdValue;
    }
}
