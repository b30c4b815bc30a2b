/*
 * Copies key/value pairs into one of two targets chosen by kind. Kind 0 writes into an Android
 * Bundle and converts value types. Any other kind adds the pair unchanged as a property on a
 * TikTok TTBaseEvent.Builder. As a BiConsumer it can be passed to Map.forEach, which calls accept
 * once per entry.
 */
package app.analytics2;

import android.os.BaseBundle;
import android.os.Bundle;

import com.tiktok.appevents.base.TTBaseEvent;

import java.util.function.BiConsumer;

public final class KeyValueConsumer implements BiConsumer {

    public final int kind;
    public final Object target;

    /**
     * target must match kind, a Bundle for 0 and a TTBaseEvent.Builder otherwise, or accept throws
     * ClassCastException.
     */
    public KeyValueConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object key, Object value) {
        switch (kind) {
            case 0:
                BaseBundle bundle = (Bundle) target;
                String name = (String) key;
                // Values of types not listed, and null, are not written to the Bundle.
                if (value instanceof Integer) {
                    bundle.putInt(name, (Integer) value);
                } else if (value instanceof String) {
                    bundle.putString(name, (String) value);
                } else if (value instanceof Boolean) {
                    // Booleans become ints and floating values become strings, so true becomes 1
                    // and 2.5 becomes "2.5".
                    bundle.putInt(name, ((Boolean) value) ? 1 : 0);
                } else if (value instanceof Float) {
                    bundle.putString(name, String.valueOf(value));
                } else if (value instanceof Double) {
                    bundle.putString(name, String.valueOf(value));
                } else if (value instanceof Long) {
                    long longValue = (Long) value;
                    // 5L is stored as the int 5, while 3000000000L exceeds Integer.MAX_VALUE and
                    // is stored as the string "3000000000".
                    if (longValue <= Integer.MAX_VALUE) {
                        bundle.putInt(name, (int) longValue);
                    } else {
                        bundle.putString(name, String.valueOf(value));
                    }
                }
                break;
            default:
                ((TTBaseEvent.Builder) target).addProperty((String) key, value);
                break;
        }
    }

}
