package app.codec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// Ids that carry their source: the base id, the separator, then the source ("pangle", "self"...).
public final class IdCodec {
    public static final char SEPARATOR = '@';

    private IdCodec() {
    }

    // The id with its source appended; an id that already carries a source is returned as it is.
    public static String encode(String id, String source) {
        if (id == null || id.indexOf(SEPARATOR) >= 0 || source == null || source.isEmpty()) {
            return id;
        }
        return id + SEPARATOR + source;
    }

    // The id without its source part.
    public static String baseId(String id) {
        int index = id.indexOf(SEPARATOR);
        return index < 0 ? id : id.substring(0, index);
    }

    // True when the two lists share at least one id.
    public static boolean containsAny(Collection<?> ids, Collection<?> others) {
        if (ids == null || others == null) {
            return false;
        }
        for (Object id : ids) {
            if (others.contains(id)) {
                return true;
            }
        }
        return false;
    }

    // A comma-separated list of ids as a list, blanks dropped.
    public static List<String> splitIds(String ids) {
        ArrayList<String> list = new ArrayList<>();
        if (ids == null) {
            return list;
        }
        for (String part : ids.split(",")) {
            String id = part.trim();
            if (!id.isEmpty()) {
                list.add(id);
            }
        }
        return list;
    }
}
