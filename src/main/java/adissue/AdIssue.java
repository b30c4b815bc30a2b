package adissue;

/** A problem an ad reports: a code and its message. */
public class AdIssue {
    public final int code;
    public final String message;

    public AdIssue(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdIssue{code=" + code + ", message=" + message + "}";
    }
}
