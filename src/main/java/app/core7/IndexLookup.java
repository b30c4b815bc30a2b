/*
 * Maps a value to an int taken from a map of keys to integers. Mode 0 looks up a string directly;
 * other modes look up a drama item's id.
 */
package app.core7;

import app.model.DramaItem;

import java.util.HashMap;
import java.util.function.ToIntFunction;

public final class IndexLookup implements ToIntFunction {
    public final int mode;
    public final HashMap indexMap;

    public IndexLookup(HashMap hashMap, int mode) {
        this.mode = mode;
        this.indexMap = hashMap;
    }

    @Override
    public final int applyAsInt(Object value) {
        switch (mode) {
            // A missing string, or a key mapped to null, gives 0.
            case 0: {
                String str = (String) value;
                Integer num = 0;
                Integer found = (Integer) indexMap.getOrDefault(str, num);
                return found != null ? found.intValue() : 0;
            }
            // Mode 1 and the default case behave the same: unknown ids give Integer.MAX_VALUE.
            // Used as a sort key with the map {a=0, b=1}, this orders a, then b, then every
            // unknown id.
            case 1: {
                String ident = ((DramaItem) value).getId();
                Integer lookupField = Integer.MAX_VALUE;
                return ((Integer) indexMap.getOrDefault(ident, lookupField)).intValue();
            }
            default: {
                String ident = ((DramaItem) value).getId();
                Integer lookupField = Integer.MAX_VALUE;
                return ((Integer) indexMap.getOrDefault(ident, lookupField)).intValue();
            }
        }
    }

}
