package primitives;

import java.util.Objects;

/** The key a primitive constructor is registered under: key class and primitive class. */
public final class PrimitiveKey {
    public final Class<?> first;
    public final Class<?> second;

    public PrimitiveKey(Class<?> first, Class<?> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PrimitiveKey)) {
            return false;
        }
        PrimitiveKey other = (PrimitiveKey) o;
        return first.equals(other.first) && second.equals(other.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return first.getSimpleName() + " with primitive type: " + second.getSimpleName();
    }
}
