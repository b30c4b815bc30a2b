package collect;

/** Collects items one at a time. */
public abstract class CollectionBuilder {
    public abstract CollectionBuilder add(Object item);
}
