package aderrors;

/** An ad load failure: code and message. */
public class LoadFailure {
    public final int code;
    public final String message;

    public LoadFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadFailure{code=" + code + ", message=" + message + "}";
    }
}
