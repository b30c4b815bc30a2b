package app.strictmode;

/** A strict-mode policy violation by a fragment. */
public class PolicyViolation extends RuntimeException {
    public final Object fragment;

    public PolicyViolation(Object fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
