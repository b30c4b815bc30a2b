package lists;

/** Builders of read-only lists. */
public final class ReadOnlyList {
    private ReadOnlyList() {}

    public static FrozenList.Builder builder() {
        return new FrozenList.Builder();
    }
}
