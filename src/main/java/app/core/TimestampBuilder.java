package app.core;

import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class TimestampBuilder
        extends xs0 {

    /** Sets the long value and marks its presence bit (0x80000). */
    public final void setTimestamp(long createdAt) {
        b();
        ads_mobile_sdk.id_2 builder = (ads_mobile_sdk.id_2) b_4;
        ads_mobile_sdk.id_2.D(builder, ads_mobile_sdk.id_2.o(builder) | 0x80000);
        ads_mobile_sdk.id_2.c0(builder, createdAt);
    }

    public TimestampBuilder(final zs0 parent) {
        super(parent);
    }
}
