/*
 * Holds one ek1 built from the STRING and MESSAGE tn3 kinds plus yo_2.o().
 */
package app.core;

import ads_mobile_sdk.ek1;
import ads_mobile_sdk.tn3;
import ads_mobile_sdk.yo_2;

public abstract class MessageDescriptors {
    public static final ek1 STRING_DESCRIPTOR = new ek1(tn3.STRING, tn3.MESSAGE, yo_2.o());
}
