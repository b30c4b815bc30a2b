package app.core;

import java.util.LinkedHashMap;

/**
 * Exposes the e_2 superclass field a as an ObjectSupplier: get() returns that field itself.
 */
public final class SupplierMap extends ads_mobile_sdk.e_2 implements ObjectSupplier
{
    @Override
    public final Object get() {
        return super.a;
    }

    public SupplierMap(LinkedHashMap map) {
        super(map);
    }
}
