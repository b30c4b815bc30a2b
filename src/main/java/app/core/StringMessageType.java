/*
 * Holds one ek1 built once at class load, pairing the STRING and MESSAGE type tags with the value
 * that ia_2.o() returns.
 */
package app.core;

import ads_mobile_sdk.ek1;
import ads_mobile_sdk.ia_2;
import ads_mobile_sdk.tn3;

public abstract class StringMessageType {
    public static final ek1 stringMessageType;

    static {
        tn3 stringType = tn3.STRING;
        stringMessageType = new ek1(stringType, tn3.MESSAGE, ia_2.o());
    }
}
