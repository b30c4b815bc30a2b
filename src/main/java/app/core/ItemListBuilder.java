/*
 * An xs0 builder whose mutators edit the e6_2 message held in b_4: they set or append items,
 * replace the item list, or set a timestamp. Every mutator calls b() first. List edits first swap
 * in a MutableLists copy whenever the list's flag a is false, so the add or set goes to the list
 * the message then holds.
 */
package app.core;

import ads_mobile_sdk.e6_2;
import ads_mobile_sdk.j_2;
import ads_mobile_sdk.ti2;
import ads_mobile_sdk.xs0;
import ads_mobile_sdk.z5;
import ads_mobile_sdk.zs0;

import java.util.Collections;
import java.util.List;

public final class ItemListBuilder extends xs0 {
    public ItemListBuilder(zs0 defaultInstance) {
        super(defaultInstance);
    }

    public final void setItem(int index, z5 item) {
        b();
        e6_2 message = (e6_2) this.b_4;
        if (!((j_2) e6_2.p(message)).a) {
            e6_2.s(message, MutableLists.copyOf(e6_2.p(message)));
        }
        e6_2.p(message).set(index, item);
    }

    public final void setTimestamp(long timestamp) {
        b();
        e6_2 message = (e6_2) this.b_4;
        // ORs bit 1 into the message's o field before storing the timestamp, so other bits are
        // kept; for example, an o of 4 becomes 5.
        e6_2.q(message, e6_2.o(message) | 1);
        e6_2.r(message, timestamp);
    }

    public final void addAllItems(List list) {
        b();
        e6_2 message = (e6_2) this.b_4;
        if (!((j_2) e6_2.p(message)).a) {
            e6_2.s(message, MutableLists.copyOf(e6_2.p(message)));
        }
        ListAppender.addAll(list, e6_2.p(message));
    }

    public final void clearItems() {
        b();
        e6_2 message = (e6_2) this.b_4;
        message.getClass();
        // Replaces the item list with the static ti2.e instead of editing the current list, so no
        // copy step is needed first.
        e6_2.s(message, ti2.e);
    }

    public final List getItemsList() {
        // Returns a read-only view of the current list. In-place edits show through it, but once a
        // mutator swaps in a copied list, this view still reflects the old one.
        return Collections.unmodifiableList(e6_2.p((e6_2) this.b_4));
    }
}
