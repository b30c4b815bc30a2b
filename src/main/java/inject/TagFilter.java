package inject;

/** Supplies a value on demand. */
public interface TagFilter {
    Object get();
}
