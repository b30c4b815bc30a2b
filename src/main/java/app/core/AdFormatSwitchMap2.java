package app.core;

import ads_mobile_sdk.c51;

/**
 * Switch table indexed by c51 ordinal. Ordinals not set here stay 0 and match no case.
 */
public abstract class AdFormatSwitchMap2
{
    public static final int[] $SwitchMap$ads_mobile_sdk$c51;

    static {
        int[] map = new int[c51.values().length];
        // Missing enum constants at runtime are tolerated.
        try {
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ads_mobile_sdk$c51 = map;
    }
}
