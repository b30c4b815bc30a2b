package app.catalog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.model.Actor;

/**
 * Merges the tag lists ("requestAllTags") of several providers: one tag per id, first one kept.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static List mergeTags(List tags) {
        LinkedHashMap<String, Actor> map = new LinkedHashMap<>();
        for (Object tag : tags) {
            map.putIfAbsent(((Actor) tag).getId(), (Actor) tag);
        }
        return new ArrayList<>(map.values());
    }
}
