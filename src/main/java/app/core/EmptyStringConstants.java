/*
 * Holds one shared ek1 instance, created once from two STRING type tags and an empty string.
 */
package app.core;

import ads_mobile_sdk.ek1;
import ads_mobile_sdk.tn3;

public abstract class EmptyStringConstants {
    public static final ek1 defaultStringType = new ek1(tn3.STRING, tn3.STRING, "");
}
