package app.mapping;

import java.util.function.Function;

/**
 * Maps one item to another; kind 16 maps an id to its string form.
 */
public final class ItemMapper implements Function<Object, Object> {
    public final int kind;

    public ItemMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object item) {
        return String.valueOf(item);
    }
}
