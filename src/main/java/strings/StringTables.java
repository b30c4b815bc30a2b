package strings;

import java.util.HashMap;
import java.util.Map;

/** Tables of strings keyed by type, one table per kind; a table is empty until filled. */
public final class StringTables {
    private static final Map<Integer, Map<String, String>> TABLES = new HashMap<>();

    private StringTables() {
    }

    public static synchronized Map<String, String> forKind(int kind) {
        Map<String, String> table = TABLES.get(kind);
        if (table == null) {
            table = new HashMap<>();
            TABLES.put(kind, table);
        }
        return table;
    }
}
