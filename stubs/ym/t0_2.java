// Stand-in for an obfuscated Tink class (Tink is not served here): called members only.
package ym;

import java.util.Objects;

/** The index of a serializer: the class it takes and the serialization class it makes. */
public final class t0_2 {
    private final Class<?> keyClass;
    private final Class<?> serializationClass;

    public t0_2(Class<?> keyClass, Class<?> serializationClass) {
        this.keyClass = keyClass;
        this.serializationClass = serializationClass;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof t0_2)) {
            return false;
        }
        t0_2 that = (t0_2) other;
        return keyClass.equals(that.keyClass) && serializationClass.equals(that.serializationClass);
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyClass, serializationClass);
    }

    @Override
    public String toString() {
        return keyClass + ", " + serializationClass;
    }
}
