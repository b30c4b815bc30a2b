package app.detection;

/** Settings of a content bounds detection: whether the horizontal scans are limited to the content rows. */
public final class DetectionConfig {
    public final boolean limitHorizontalScans;

    public DetectionConfig(boolean limitHorizontalScans) {
        this.limitHorizontalScans = limitHorizontalScans;
    }
}
