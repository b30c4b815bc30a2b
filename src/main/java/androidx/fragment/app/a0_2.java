package androidx.fragment.app;

/**
 * An unchecked exception with a message; kind tells which of the code paths that share this class
 * raised it.
 */
public class a0_2 extends RuntimeException {
    public final int kind;

    public a0_2(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
