package util;

/** Where and how an ad view was clicked. */
public class ClickData {
    public final float x;
    public final float y;

    public ClickData(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
