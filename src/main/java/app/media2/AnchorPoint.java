package app.media2;

/**
 * Edges and centers of a view used as anchor points for positioning.
 */
public enum AnchorPoint implements m10.e_2 {
    /**
     * Edge keys are lowercase, while CenterX and CenterY keep camelCase keys.
     */
    Left("left"),
    Top("top"),
    Right("right"),
    Bottom("bottom"),
    CenterX("centerX"),
    CenterY("centerY");

    public final String key;

    AnchorPoint(String str) {
        this.key = str;
    }

    @Override
    public String getKey() {
        return this.key;
    }
}
