package app.core;

import ads_mobile_sdk.ek1;
import ads_mobile_sdk.tn3;

/**
 * Holds one shared ek1 built at class load, with STRING as both kinds and an empty string as the
 * third argument.
 */
public abstract class StringSchemas {
    public static final ek1 stringStringSchema;

    static {
        FieldKind fieldKind = tn3.STRING;
        stringStringSchema = new ek1(fieldKind, fieldKind, "");
    }
}
