/*
 * Holds one ek1 instance, created at class load with two tn3.STRING arguments.
 */
package app.core;

import ads_mobile_sdk.ek1;
import ads_mobile_sdk.tn3;

public abstract class DefaultConstants {

  public static final ek1 DEFAULT_STRING_FIELD =
      new ek1(tn3.STRING, tn3.STRING, "");
}
