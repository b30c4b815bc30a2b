package app.adrequest;

/** A failed ad request: code and message. */
public class AdRequestError {
    private final int code;
    private final String message;

    public AdRequestError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int errorCode() {
        return code;
    }

    public String errorMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdRequestError{code=" + code + ", message=" + message + "}";
    }
}
