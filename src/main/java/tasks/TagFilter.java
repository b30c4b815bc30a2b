package tasks;

import java.util.ArrayList;
import java.util.List;

/** Work a screen puts off until it may run it. */
public class TagFilter {
    public final List<TagFilterEntry> entries = new ArrayList<>();

    /** Runs the entries in order (only those with the tag, when one is given) and drops them. */
    public void runAll(Object tag) {
        List<TagFilterEntry> run = new ArrayList<>();
        for (TagFilterEntry entry : entries) {
            if (tag == null || tag.equals(entry.tag)) {
                run.add(entry);
            }
        }
        entries.removeAll(run);
        for (TagFilterEntry entry : run) {
            if (entry.action != null) {
                entry.action.run();
            }
        }
    }
}
