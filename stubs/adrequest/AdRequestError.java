// Stand-in for the Google Mobile Ads request-configuration types (not served here): called members only.
package adrequest;

public class AdRequestError {
    public final int code;
    public final String message;

    public AdRequestError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int errorCode() {
        return this.code;
    }

    public String errorMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        return "AdRequestError(code=" + this.code + ", message=" + this.message + ")";
    }
}
