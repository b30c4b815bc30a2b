package androidx.fragment.app;

/**
 * An unchecked failure with a message and a kind code (0 for a plain failure).
 */
public class a0_2 extends RuntimeException {
    public final int kind;

    public a0_2(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
