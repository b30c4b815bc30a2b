package app.media2;

/**
 * Represents the orientation of media content.
 * Used to specify portrait or landscape mode.
 */
public enum Orientation implements m10.e_2 {
    /**
     * Portrait mode. Height is greater than width.
     */
    Portrait("portrait", 7),
    /**
     * Landscape mode. Width is greater than height.
     */
    Landscape("landscape", 6);

    /**
     * The code is stored as given: Portrait is 7 and Landscape is 6, not in ordinal order.
     */
    public final int orientationCode;
    public final String key;

    Orientation(String str, int orientationCode) {
        this.key = str;
        this.orientationCode = orientationCode;
    }

    @Override
    public String getKey() {
        return this.key;
    }
}
