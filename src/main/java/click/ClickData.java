package click;

/** Where and how an ad was clicked. */
public class ClickData {
    public final float x;
    public final float y;
    public final long timeMs;

    public ClickData(float x, float y, long timeMs) {
        this.x = x;
        this.y = y;
        this.timeMs = timeMs;
    }
}
