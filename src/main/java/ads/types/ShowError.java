package ads.types;

// Why a full-screen ad failed to show.
public class ShowError {
    public final int errorCode;
    public final String errorMessage;

    public ShowError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() { return errorCode; }

    public String getErrorMessage() { return errorMessage; }
}
