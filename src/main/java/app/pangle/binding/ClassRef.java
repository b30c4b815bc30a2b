package app.pangle.binding;

import codec.Codec;

/** A codec registered for a type. */
public class ClassRef {
    public final Class<?> type;
    public final Codec value;

    public ClassRef(Class<?> type, Codec value) {
        this.type = type;
        this.value = value;
    }
}
