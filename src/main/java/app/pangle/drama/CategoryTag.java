package app.pangle.drama;

import com.bytedance.sdk.shortplay.api.ShortPlay;

/** A Pangle category shown as a tag. */
public class CategoryTag {
    public final ShortPlay.IxdaTraCategory category;

    public CategoryTag(ShortPlay.IxdaTraCategory category) {
        this.category = category;
    }
}
