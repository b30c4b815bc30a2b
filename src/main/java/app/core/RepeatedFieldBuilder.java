/*
 * xs0 builder that appends bulk values to repeated fields of its oa_2 message. Every method first
 * calls super.b(), then reads the message from b_4, checks the j_2 flag a on the target list,
 * replaces an unflagged list with a mutable copy, and only then appends, so that the values land
 * on the list the message now holds rather than the one read before the swap.
 */
package app.core;

import ads_mobile_sdk.j_2;
import ads_mobile_sdk.oa_2;
import ads_mobile_sdk.qu0;
import ads_mobile_sdk.xs0;
import ads_mobile_sdk.y81;
import ads_mobile_sdk.zs0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class RepeatedFieldBuilder extends xs0 {

    public RepeatedFieldBuilder(zs0 zs0) {
        super(zs0);
    }

    public final void addAllEnumValues(ArrayList arrayList) {
        super.b();
        oa_2 message = (oa_2) super.b_4;
        IntValues values = oa_2.q(message);
        if (!((j_2) values).a) {
            // Replace the immutable list with a mutable copy of twice the size.
            y81 list = (y81) values;
            oa_2.w(message, list.a(list.c * 2));
        }
        // oa_2.q is read again on each pass so appends reach the list installed above; each
        // element must be a qu0, and its number is what gets stored.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((y81) oa_2.q(message)).b(((qu0) it.next()).getNumber());
        }
    }

    public final void addAllFirstSet(Set set) {
        super.b();
        oa_2 message = (oa_2) super.b_4;
        ValueList values = oa_2.o(message);
        if (!((j_2) values).a) {
            // Getter and setter pairs differ per set: o and u here, then p and v, r and x, s and y
            // in the methods below.
            oa_2.u(message, ValueLists.mutableCopy(values));
        }
        CollectionHelper.addAll(set, oa_2.o(message));
    }

    public final void addAllSecondSet(Set set) {
        super.b();
        oa_2 message = (oa_2) super.b_4;
        ValueList values = oa_2.p(message);
        if (!((j_2) values).a) {
            oa_2.v(message, ValueLists.mutableCopy(values));
        }
        CollectionHelper.addAll(set, oa_2.p(message));
    }

    public final void addAllThirdSet(Set set) {
        super.b();
        oa_2 message = (oa_2) super.b_4;
        ValueList values = oa_2.r(message);
        if (!((j_2) values).a) {
            oa_2.x(message, ValueLists.mutableCopy(values));
        }
        CollectionHelper.addAll(set, oa_2.r(message));
    }

    public final void addAllFourthSet(Set set) {
        super.b();
        oa_2 message = (oa_2) super.b_4;
        ValueList values = oa_2.s(message);
        if (!((j_2) values).a) {
            oa_2.y(message, ValueLists.mutableCopy(values));
        }
        CollectionHelper.addAll(set, oa_2.s(message));
    }
}
