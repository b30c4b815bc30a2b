/*
 * xs0 subclass whose two setters store an oq value into the mi1 held in b_4.
 */
package app.core;

import ads_mobile_sdk.mi1;
import ads_mobile_sdk.oq;
import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class MutableRequestBuilder extends xs0 {
    public MutableRequestBuilder(zs0 prototype) {
        super(prototype);
    }

    public final void setPrivacyPolicy(oq value) {
        b();
        mi1 message = (mi1) this.b_4;
        // getClass throws NullPointerException on a null message or value before anything is
        // changed.
        message.getClass();
        value.getClass();
        // ORs bit 4 into the value from mi1.o before storing. If setUserData has already set bit
        // 2, the result is 6.
        mi1.p(message, mi1.o(message) | 4);
        mi1.q(message, value);
    }

    public final void setUserData(oq value) {
        b();
        mi1 message = (mi1) this.b_4;
        message.getClass();
        value.getClass();
        mi1.p(message, mi1.o(message) | 2);
        mi1.r(message, value);
    }
}
