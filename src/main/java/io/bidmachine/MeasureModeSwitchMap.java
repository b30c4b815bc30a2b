/*
 * Maps ViewAdObject.MeasureMode ordinals to case numbers, Direct to 1 and Wrap to 2. Other slots
 * stay 0, and a constant missing at run time is skipped through the caught NoSuchFieldError.
 */
package io.bidmachine;

public abstract class MeasureModeSwitchMap {
    public static final int[] $SwitchMap$io$bidmachine$ViewAdObject$MeasureMode = new int[ViewAdObject.MeasureMode.values().length];

    static {
        try {
            $SwitchMap$io$bidmachine$ViewAdObject$MeasureMode[ViewAdObject.MeasureMode.Direct.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$io$bidmachine$ViewAdObject$MeasureMode[ViewAdObject.MeasureMode.Wrap.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}
