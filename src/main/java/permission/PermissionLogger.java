package permission;

import java.util.ArrayList;
import java.util.List;

/** The permission types a permission screen asked for, in order, for its log lines. */
public final class PermissionLogger {
    public final List<String> types = new ArrayList<>();

    public void add(String type) {
        types.add(type);
    }

    @Override
    public String toString() {
        return String.valueOf(types);
    }
}
