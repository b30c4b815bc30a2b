package j.drama.play.jowosdk.sdk;

// Outcome of an SDK call: code 0 is success; data is set on success.
public class Result<T> {
    public final int code;
    public final String message;
    public final T data;

    public Result(int code, String message) {
        this(code, message, null);
    }

    public Result(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Result{code=" + code + ", message='" + message + "'}";
    }
}
