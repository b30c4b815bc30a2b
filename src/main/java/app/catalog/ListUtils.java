package app.catalog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.model.DramaItem;

/**
 * Merges the ranking lists of several providers: one entry per drama id, first one kept.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static List<DramaItem> mergeTags(List<DramaItem> items) {
        LinkedHashMap<String, DramaItem> map = new LinkedHashMap<>();
        for (DramaItem item : items) {
            if (!map.containsKey(item.getId())) {
                map.put(item.getId(), item);
            }
        }
        return new ArrayList<>(map.values());
    }
}
