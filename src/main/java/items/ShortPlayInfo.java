package items;

import com.bytedance.sdk.shortplay.api.ShortPlay;

/**
 * One cell of the search lists: a drama, or, with no drama, a loading placeholder.
 */
public final class ShortPlayInfo {
    public final ShortPlay shortPlay;

    public ShortPlayInfo() {
        this.shortPlay = null;
    }

    public ShortPlayInfo(ShortPlay shortPlay) {
        this.shortPlay = shortPlay;
    }

    public boolean isPlaceholder() {
        return shortPlay == null;
    }
}
