/*
 * Tests items against a set of ids, and the mode decides the item type: mode 0 takes category
 * filter entries, mode 1 takes drama items and any other mode takes actors. Modes 0 and 1 pass
 * items whose key or id is in the set. The last mode passes actors whose id is not in the set.
 */
package app.core7;

import app.animation.DramaInfo2;
import app.codec.IdCodec;
import app.license.MultiplexCallback;
import app.lifecycle.AppLogger2;
import app.model.Actor;
import app.model.CategoryFilterItem;
import app.model.DramaItem;
import com.telterel.core.ui.presenter.PersonalizationPresenter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    public final int mode;
    public final HashSet idSet;

    /**
     * This constructor ignores the callback and always uses mode 1, the drama-id check.
     */
    public FilterPredicate(HashSet hashSet, MultiplexCallback multiplexCallback) {
        this.mode = 1;
        this.idSet = hashSet;
    }

    public FilterPredicate(HashSet hashSet, int mode) {
        this.mode = mode;
        this.idSet = hashSet;
    }

    @Override
    public final boolean test(Object value) {
        switch (this.mode) {
            case 0: {
                CategoryFilterItem filterWrapper = (CategoryFilterItem) value;
                HashSet hashSet = this.idSet;
                if (filterWrapper != null) {
                    DramaInfo2 filterInfo = filterWrapper.info;
                    // For any info type other than 2, the info key is looked up directly. For type
                    // 2 holding an Actor, the entry passes if any of the actor's ids is in the
                    // set, checked against a list copy of the set. A null entry, or type 2 data
                    // that is not an Actor, fails.
                    if (filterInfo.type != 2) {
                        return hashSet.contains(filterInfo.getKey());
                    }
                    Object infoData = filterInfo.data;
                    if (infoData instanceof Actor) {
                        Actor actor = (Actor) infoData;
                        if (IdCodec.containsAny(actor.getIds(), new ArrayList(hashSet))) {
                            return true;
                        }
                    }
                }
                return false;
            }
            case 1:
                return this.idSet.contains(((DramaItem) value).getId());
            // Inverse membership: an actor passes only when its id is absent from the set.
            default: {
                Actor actorItem = (Actor) value;
                AppLogger2 log = PersonalizationPresenter.LOG;
                return !this.idSet.contains(actorItem.getId());
            }
        }
    }

}
