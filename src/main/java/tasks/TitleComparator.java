package tasks;

import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.util.Comparator;
import java.util.Locale;

/**
 * Orders search results by where the query stands in their title, ignoring case: the earlier the
 * match, the earlier the drama. Titles matching at the same place keep their order.
 */
public final class TitleComparator implements Comparator<ShortPlay> {
    public final String query;

    public TitleComparator(String query) {
        this.query = query.toLowerCase(Locale.ROOT);
    }

    @Override
    public int compare(ShortPlay first, ShortPlay second) {
        return Integer.compare(matchIndex(first), matchIndex(second));
    }

    private int matchIndex(ShortPlay drama) {
        if (drama.title == null) {
            return Integer.MAX_VALUE;
        }
        int index = drama.title.toLowerCase(Locale.ROOT).indexOf(query);
        return index < 0 ? Integer.MAX_VALUE : index;
    }
}
