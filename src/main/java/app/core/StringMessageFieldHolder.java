/*
 * Holds one shared ek1, built at class load from tn3.STRING, tn3.MESSAGE and pz2.p().
 */
package app.core;

import ads_mobile_sdk.ek1;
import ads_mobile_sdk.pz2;
import ads_mobile_sdk.tn3;

public abstract class StringMessageFieldHolder {
    public static final ek1 STRING_MESSAGE_FIELD = new ek1(tn3.STRING, tn3.MESSAGE, pz2.p());
}
