package iab;

// An error of the IAB ad rendering (VAST/MRAID), with its code and message.
public class IabError {
    public final int code;
    public final String message;

    public IabError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "IabError{code=" + code + ", message='" + message + "'}";
    }
}
