package app.ads.holder;

/**
 * An ad load error: code and message.
 */
public class ListenerHolder {
    public final int code;
    public final String message;

    public ListenerHolder(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
