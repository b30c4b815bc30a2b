package primitives;

/** Builds primitives of one class (second) from keys of one class (first). */
public class PrimitiveConstructor {
    public final Class<?> first;
    public final Class<?> second;

    public PrimitiveConstructor(Class<?> first, Class<?> second) {
        this.first = first;
        this.second = second;
    }
}
