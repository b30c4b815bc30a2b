/*
 * Builds, once at class load, an int array indexed by position in AdFormatType.values(): slot 1
 * holds 1, slot 0 holds 2, and any other slot stays 0. If a NoSuchFieldError is raised while
 * reading NATIVE, that slot is skipped.
 */
package app.core;

import adformat.AdFormatType;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$adformat$AdFormatType;

    static {
        int[] map = new int[AdFormatType.values().length];
        // Missing enum constants at runtime are tolerated.
        try {
            AdFormatType format = AdFormatType.NATIVE;
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AdFormatType format = AdFormatType.NATIVE;
            map[0] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$adformat$AdFormatType = map;
    }
}
