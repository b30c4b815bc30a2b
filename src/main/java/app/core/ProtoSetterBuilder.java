/*
 * xs0 subclass with two setters. Each calls the inherited b(), casts b_4 to od, throws
 * NullPointerException on a null argument via getClass(), ORs a bit into od's flag value and
 * stores the argument.
 */
package app.core;

import ads_mobile_sdk.oq;
import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class ProtoSetterBuilder
        extends xs0 {

    public final void setPrimary(final oq primaryContent) {
        b();
        ads_mobile_sdk.od builder = (ads_mobile_sdk.od) b_4;
        builder.getClass();
        primaryContent.getClass();
        // The primary setter ORs in 8, while the secondary one ORs in 4, so each setter leaves the
        // other's bit unchanged.
        ads_mobile_sdk.od.p(builder, ads_mobile_sdk.od.o(builder) | 8);
        ads_mobile_sdk.od.q(builder, primaryContent);
    }

    public final void setSecondary(final oq secondaryContent) {
        b();
        ads_mobile_sdk.od builder = (ads_mobile_sdk.od) b_4;
        builder.getClass();
        secondaryContent.getClass();
        ads_mobile_sdk.od.p(builder, ads_mobile_sdk.od.o(builder) | 4);
        ads_mobile_sdk.od.r(builder, secondaryContent);
    }

    public ProtoSetterBuilder(final zs0 parent) {
        super(parent);
    }
}
