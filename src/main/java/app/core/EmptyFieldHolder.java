/*
 * Holds one shared ek1, built at class load from tn3.STRING twice and an empty string.
 */
package app.core;

import ads_mobile_sdk.ek1;
import ads_mobile_sdk.tn3;

public abstract class EmptyFieldHolder {
    public static final ek1 EMPTY_FIELD = new ek1(tn3.STRING, tn3.STRING, "");
}
