/*
 * Holds one ek1 instance, built at class load from tn3.STRING, tn3.MESSAGE and eu0.o().
 */
package app.core;

import ads_mobile_sdk.ek1;
import ads_mobile_sdk.eu0;
import ads_mobile_sdk.tn3;

public abstract class MessageConstants {

  public static final ek1 DEFAULT_MESSAGE_TYPE =
      new ek1(tn3.STRING, tn3.MESSAGE, eu0.o());
}
