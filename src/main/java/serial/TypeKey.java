package serial;

/** A type used as part of a serializer cache key (compared by its class). */
public final class TypeKey {
    public final Object type;

    public TypeKey(Object type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TypeKey && java.util.Objects.equals(type, ((TypeKey) o).type);
    }

    @Override
    public int hashCode() {
        return type == null ? 0 : type.hashCode();
    }
}
