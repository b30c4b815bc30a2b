// Stand-in for an obfuscated Tink class (Tink is not served here): called members only.
package ym;

import java.util.Objects;

/** The index of a parser: the serialization class and the object identifier. */
public final class s0_2 {
    private final Class<?> serializationClass;
    private final hn.a_2 objectIdentifier;

    public s0_2(Class<?> serializationClass, hn.a_2 objectIdentifier) {
        this.serializationClass = serializationClass;
        this.objectIdentifier = objectIdentifier;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof s0_2)) {
            return false;
        }
        s0_2 that = (s0_2) other;
        return serializationClass.equals(that.serializationClass) && objectIdentifier.equals(that.objectIdentifier);
    }

    @Override
    public int hashCode() {
        return Objects.hash(serializationClass, objectIdentifier);
    }

    @Override
    public String toString() {
        return serializationClass + ", " + objectIdentifier;
    }
}
