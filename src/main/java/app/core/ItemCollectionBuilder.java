/*
 * An xs0 builder with one mutator, which appends an oq item to the list of the ee_2 message held
 * in b_4.
 */
package app.core;

import ads_mobile_sdk.ee_2;
import ads_mobile_sdk.j_2;
import ads_mobile_sdk.oq;
import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class ItemCollectionBuilder extends xs0 {
    public ItemCollectionBuilder(zs0 defaultInstance) {
        super(defaultInstance);
    }

    public final void addItem(oq item) {
        b();
        ee_2 message = (ee_2) this.b_4;
        message.getClass();
        item.getClass();
        // When the list's flag a is false, the list is first replaced by MutableLists.copyOf of
        // itself. The item is then added to whatever list the message holds at that point.
        if (!((j_2) ee_2.p(message)).a) {
            ee_2.r(message, MutableLists.copyOf(ee_2.p(message)));
        }
        ee_2.p(message).add(item);
    }
}
