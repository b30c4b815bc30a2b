/*
 * Builds a lookup table once, at class load, so that switch statements over ValueKind can branch
 * on small consecutive case numbers.
 */
package app.core;

import app.types.ValueKind;

public abstract class EnumSwitchMap {
    // Maps ValueKind ordinals to switch case labels.
    public static final int[] $SwitchMap$app$types$ValueKind;

    static {
        // Sized from the current enum length. Any ordinal not assigned below stays 0; the assigned
        // ones map, for example, ordinal 0 to 1, ordinal 5 to 2 and ordinal 1 to 4.
        int[] map = new int[ValueKind.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[5] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[6] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[1] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[4] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[2] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[3] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$types$ValueKind = map;
    }
}
