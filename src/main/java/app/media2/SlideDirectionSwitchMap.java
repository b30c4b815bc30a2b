/*
 * Maps each SlideDirection ordinal to a fixed case number from 1 to 4, keyed by constant name
 * rather than by declaration order.
 */
package app.media2;

public abstract class SlideDirectionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SlideDirection.values().length];
        // A constant absent at runtime throws NoSuchFieldError, which is ignored, so its slot
        // keeps the default 0 and matches no case.
        try {
            mapping[SlideDirection.LeftRight.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[SlideDirection.TopBottom.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[SlideDirection.RightLeft.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[SlideDirection.BottomTop.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
