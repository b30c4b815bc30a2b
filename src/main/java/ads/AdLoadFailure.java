package ads;

// Why a native ad load failed.
public class AdLoadFailure {
    public final int code;
    public final String message;

    public AdLoadFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    @Override
    public String toString() {
        return "AdLoadFailure(code=" + code + ", message=" + message + ")";
    }
}
