package ce;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Drama ids qualified by their source ("pangle", "jowo_self"...): "source:id". Lists of ids are
 * comma separated.
 */
public final class IdCodec {
    public static final String SEPARATOR = ":";

    public static String encode(String id, String source) {
        return source + SEPARATOR + id;
    }

    public static String buildId(String id, String source) {
        return encode(id, source);
    }

    public static String combine(String id, String source) {
        return encode(id, source);
    }

    /** The id without its source, or the input when it has none. */
    public static String baseId(String id) {
        if (id == null) {
            return null;
        }
        int index = id.indexOf(SEPARATOR);
        return index < 0 ? id : id.substring(index + 1);
    }

    public static List<String> splitIds(String ids) {
        List<String> list = new ArrayList<>();
        if (ids == null) {
            return list;
        }
        for (String part : ids.split(",")) {
            String trimmed = part.trim();
            if (!trimmed.isEmpty()) {
                list.add(trimmed);
            }
        }
        return list;
    }

    public static boolean containsAny(Collection<?> ids, Collection<?> candidates) {
        if (ids == null || candidates == null) {
            return false;
        }
        for (Object candidate : candidates) {
            if (ids.contains(candidate)) {
                return true;
            }
        }
        return false;
    }
}
