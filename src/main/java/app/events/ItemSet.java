package app.events;

import java.util.LinkedHashSet;

/** A set of items merged from the sets of several events. */
public final class ItemSet extends LinkedHashSet<Object> {
    /** Adds all items of another set; a null set adds nothing. */
    public void add(ItemSet other) {
        if (other != null) {
            addAll(other);
        }
    }
}
