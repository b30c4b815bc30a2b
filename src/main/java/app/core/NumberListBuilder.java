/*
 * An xs0 builder that adds ww_2 items to the yw_2 message's y81 list by their getNumber() values,
 * and wraps that list in a d91 on build. Each mutator calls b() first. When the list's flag a is
 * false, the mutator swaps in values.a(values.c * 2), built from the current list, before adding.
 */
package app.core;

import ads_mobile_sdk.d91;
import ads_mobile_sdk.j_2;
import ads_mobile_sdk.ww_2;
import ads_mobile_sdk.xs0;
import ads_mobile_sdk.y81;
import ads_mobile_sdk.yw_2;
import ads_mobile_sdk.zs0;

import java.util.ArrayList;

public final class NumberListBuilder extends xs0 {
    public NumberListBuilder(zs0 defaultInstance) {
        super(defaultInstance);
    }

    public final void addItem(ww_2 item) {
        b();
        yw_2 message = (yw_2) this.b_4;
        message.getClass();
        if (!((j_2) yw_2.o(message)).a) {
            y81 values = (y81) yw_2.o(message);
            // The argument is twice c, so a c of 5 gives 10.
            yw_2.p(message, values.a(values.c * 2));
        }
        y81 current = (y81) yw_2.o(message);
        int number = item.getNumber();
        // Only the item's number is stored, not the item itself.
        current.b(number);
    }

    public final void addAllItems(ArrayList list) {
        b();
        yw_2 message = (yw_2) this.b_4;
        if (!((j_2) yw_2.o(message)).a) {
            y81 values = (y81) yw_2.o(message);
            yw_2.p(message, values.a(values.c * 2));
        }
        // The size is read once and the list is walked by index, so the ArrayList must not change
        // during the call.
        int size = list.size();
        int i = 0;
        while (i < size) {
            Object element = list.get(i);
            i++;
            ww_2 item = (ww_2) element;
            // The message's list is fetched again for each element, so every append goes to the
            // list installed above.
            y81 current = (y81) yw_2.o(message);
            int number = item.getNumber();
            current.b(number);
        }
    }

    public final d91 build() {
        yw_2 message = (yw_2) this.b_4;
        message.getClass();
        // Unlike the mutators, build does not call b() before reading the message.
        return new d91(yw_2.o(message), yw_2.O());
    }
}
