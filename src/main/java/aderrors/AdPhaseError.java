package aderrors;

/** Why an ad phase failed to load: a code and a message. */
public final class AdPhaseError {
    public final int code;
    public final String message;

    public AdPhaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdPhaseError{code=" + code + ", message=" + message + "}";
    }
}
