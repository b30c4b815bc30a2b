package values;

// Reads values of one kind.
public final class ValueReader {
    public final int kind;

    public ValueReader(int kind) {
        this.kind = kind;
    }
}
