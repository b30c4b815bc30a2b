/*
 * Fills a per-constant int array for mq1 during class load. Slot 0 gets 1, and slot 1 gets 2
 * unless the NATIVE constant is missing.
 */
package app.core;

import ads_mobile_sdk.mq1;

/** Switch map over {@link mq1} ordinals. */
public abstract class NativeAdTypeSwitchMap {

  public static final int[] $SwitchMap$ads_mobile_sdk$mq1;

  static {
    int[] map = new int[mq1.values().length];
    try {
      map[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      // If NATIVE is absent at run time, the NoSuchFieldError is caught and slot 1 stays 0.
      mq1 nativeType = mq1.NATIVE;
      map[1] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$ads_mobile_sdk$mq1 = map;
  }
}
