package adcallback;

/** An error reported while loading or showing an ad. */
public class ProcessError {
    public final int code;
    public final String message;

    public ProcessError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ProcessError(" + code + ", " + message + ")";
    }
}
