package compose;

/** The marker a composer returns for a slot that holds no remembered value yet. */
public final class ComposeCache {
    public static final Object empty = new Object() {
        @Override
        public String toString() {
            return "Empty";
        }
    };

    private ComposeCache() {}
}
