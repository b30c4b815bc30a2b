package app.net;

import org.json.JSONObject;

/** A failed server call: the server's code (or a local one such as 1000/1001), its message and data. */
public class ApiException extends Exception {
    public final int errorCode;
    public final String errorMsg;
    public final JSONObject errorData;

    public ApiException(int errorCode, String errorMsg, JSONObject errorData) {
        super("ApiException, code: " + errorCode + ", msg: " + errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.errorData = errorData;
    }

    /** A local failure (1000 for I/O, 1001 for parsing) wrapping its cause. */
    public ApiException(int errorCode, Throwable cause) {
        super("ApiException, code: " + errorCode + ", msg: " + cause.getMessage(), cause);
        this.errorCode = errorCode;
        this.errorMsg = cause.getMessage();
        this.errorData = null;
    }
}
