package app.pangle.drama;

import com.bytedance.sdk.shortplay.api.ShortPlay;

/**
 * A drama that comes from the Pangle short-play catalogue, wrapping its ShortPlay; dubbed says
 * whether the wrapped play is the dubbed version.
 */
public class PangleDramaData {
    public final ShortPlay shortPlay;
    public boolean dubbed;

    public PangleDramaData(ShortPlay shortPlay) {
        this.shortPlay = shortPlay;
    }

    public ShortPlay getShortPlay() {
        return shortPlay;
    }

    public boolean isDubbed() {
        return dubbed;
    }
}
