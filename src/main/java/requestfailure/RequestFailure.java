package requestfailure;

/** Why an ad API request failed: a code and a message. */
public class RequestFailure {
    public final int code;
    public final String message;

    public RequestFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
