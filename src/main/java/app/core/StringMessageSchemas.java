package app.core;

import ads_mobile_sdk.ek1;
import ads_mobile_sdk.tn3;
import ads_mobile_sdk.uq0;

/**
 * Holds one shared ek1, built at class load from a STRING key kind, a MESSAGE value kind and the
 * object uq0.p() returns.
 */
public abstract class StringMessageSchemas {
    public static final ek1 stringMessageSchema;

    static {
        FieldKind keyKind = tn3.STRING;
        MessageFieldKind valueKind = tn3.MESSAGE;
        final uq0 registry = uq0.p();
        stringMessageSchema = new ek1(keyKind, valueKind, registry);
    }
}
