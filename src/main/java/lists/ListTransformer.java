package lists;

/** Maps each element of a list, given a shared first argument. */
public interface ListTransformer {
    Object apply(Object first, Object element);
}
