package app.mapping;

import java.util.function.Function;

import app.model.DramaEntity;

/**
 * Maps one item to another; kind 16 maps a cached drama row to its drama id.
 */
public final class ItemMapper implements Function<Object, String> {
    public final int kind;

    public ItemMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public String apply(Object item) {
        return ((DramaEntity) item).id;
    }
}
