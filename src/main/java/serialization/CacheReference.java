package serialization;

import java.lang.ref.SoftReference;

import kotlin.jvm.functions.Function0;

/** A softly held cached value, rebuilt by the factory when it has been cleared. */
public final class CacheReference {
    public volatile SoftReference<Object> ref = new SoftReference<>(null);

    public synchronized Object getOrSet(Function0<?> factory) {
        Object value = ref.get();
        if (value != null) {
            return value;
        }
        value = factory.invoke();
        ref = new SoftReference<>(value);
        return value;
    }
}
