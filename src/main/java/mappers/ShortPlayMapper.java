package mappers;

import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.util.ArrayList;

/**
 * Turns ShortPlay fields into the app's own values.
 */
public final class ShortPlayMapper {
    /** The names of the play's categories, in order; none gives an empty list. */
    public static ArrayList<String> extractTags(ShortPlay shortPlay) {
        ArrayList<String> tags = new ArrayList<>();
        if (shortPlay.categories != null) {
            for (ShortPlay.IxdaTraCategory category : shortPlay.categories) {
                tags.add(category.name);
            }
        }
        return tags;
    }
}
