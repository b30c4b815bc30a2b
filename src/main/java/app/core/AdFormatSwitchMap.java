package app.core;

import ads_mobile_sdk.mq1;

/**
 * Switch map for {@code mq1} ordinals.
 *
 */
public abstract class AdFormatSwitchMap {
  /** Static map. */
  public static final int[] $SwitchMap$ads_mobile_sdk$mq1;

    static {
        // Only ordinal 0 is mapped, to 1. Every other mq1 constant reads 0.
        int[] values = new int[mq1.values().length];
        $SwitchMap$ads_mobile_sdk$mq1 = values;
        try {
            values[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
