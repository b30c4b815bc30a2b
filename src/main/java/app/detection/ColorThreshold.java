package app.detection;

/** A reference color and how far (RGB distance) a pixel may be from it to count as the same. */
public final class ColorThreshold {
    public final int color;
    public final float tolerance;

    public ColorThreshold(int color, float tolerance) {
        this.color = color;
        this.tolerance = tolerance;
    }
}
