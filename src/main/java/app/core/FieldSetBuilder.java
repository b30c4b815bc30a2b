/*
 * xs0 subclass with one operation: it calls the inherited b(), casts field b_4 to n7_2, and passes
 * that value with ti2.e to n7_2.C.
 */
package app.core;

import ads_mobile_sdk.ti2;
import ads_mobile_sdk.xs0;
import ads_mobile_sdk.zs0;

public final class FieldSetBuilder
        extends xs0 {

    /** Sets the type to {@code ti2.e}. */
    public final void setDefaultType() {
        b();
        ads_mobile_sdk.n7_2 builder = (ads_mobile_sdk.n7_2) b_4;
        // Throws NullPointerException here if b_4 is null.
        builder.getClass();
        ads_mobile_sdk.n7_2.C(builder, ti2.e);
    }

    public FieldSetBuilder(final zs0 parent) {
        super(parent);
    }
}
