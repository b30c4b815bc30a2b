package lists;

import mappers.ValueMapper;

/** A list transformer bound to its first argument. */
public final class TransformFunction implements ValueMapper {
    private final ListTransformer transformer;
    private final Object first;

    public TransformFunction(ListTransformer transformer, Object first) {
        this.transformer = transformer;
        this.first = first;
    }

    @Override
    public Object apply(Object element) {
        return transformer.apply(first, element);
    }
}
