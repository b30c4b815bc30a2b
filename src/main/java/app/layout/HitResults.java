package app.layout;

import java.util.ArrayList;
import java.util.List;

/** The nodes a pointer position hit, outermost first; cleared after each dispatch. */
public class HitResults {
    public final List<Object> entries = new ArrayList<>();

    public void add(Object node) {
        entries.add(node);
    }

    public void clear() {
        entries.clear();
    }
}
