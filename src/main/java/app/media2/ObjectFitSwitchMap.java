/*
 * Maps each ObjectFit ordinal to a fixed case number from 1 to 4, keyed by constant name, so the
 * numbers do not depend on declaration order.
 */
package app.media2;

public abstract class ObjectFitSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ObjectFit.values().length];
        // A constant missing at runtime throws NoSuchFieldError, which is swallowed, so its slot
        // stays 0.
        try {
            mapping[ObjectFit.None.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ObjectFit.ToFill.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ObjectFit.AspectFill.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ObjectFit.AspectFit.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
