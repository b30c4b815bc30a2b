package app.media2;

/**
 * Image analysis type enum class
 * Defines different types or methods of analyzing an image.
 */
public enum ImageAnalysisType implements m10.e_2 {
    /**
     * Keys are the snake_case forms of the constant names, returned by getKey unchanged.
     */
    ColorHistogram("color_histogram"),
    BrightnessVariance("brightness_variance"),
    EdgeDetection("edge_detection");

    public final String key;

    ImageAnalysisType(String str) {
        this.key = str;
    }

    @Override
    public String getKey() {
        return this.key;
    }
}
