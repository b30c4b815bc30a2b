package app.storage;

// Shared response values.
public final class ResponseUtil {
    // A body with no bytes.
    public static final ResponseBody EMPTY_RESPONSE = ResponseBody.of(null, new byte[0]);

    private ResponseUtil() {
    }
}
