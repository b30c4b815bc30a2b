/*
 * Maps each ImageFilter ordinal to a fixed case number from 1 to 3, keyed by constant name, so the
 * numbers do not depend on declaration order.
 */
package app.media2;

public abstract class FilterTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ImageFilter.values().length];
        // A constant missing at runtime throws NoSuchFieldError, and its slot stays 0.
        try {
            mapping[ImageFilter.Linear.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ImageFilter.Radial.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ImageFilter.Bilinear.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
