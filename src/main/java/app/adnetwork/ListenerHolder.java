package app.adnetwork;

/** An ad network's load error as its listeners get it. */
public class ListenerHolder {
    public final int code;
    public final String message;

    public ListenerHolder(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ListenerHolder(code=" + code + ", message=" + message + ")";
    }
}
