package app.core7;

import app.model.DramaItem;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Matches the dramas whose id is in the given set.
 */
public final class ContainsIdPredicate implements Predicate<DramaItem> {
    public final Set<String> ids;
    public final Object owner;

    public ContainsIdPredicate(Set<String> ids, Object owner) {
        this.ids = ids;
        this.owner = owner;
    }

    @Override
    public boolean test(DramaItem item) {
        return ids.contains(item.getId());
    }
}
