// Stand-in for the Google Mobile Ads next-gen SDK (not served here): called members only.
package adsapi;

/** Why a full-screen ad failed to load or show. */
public class AdFailure {
    public final int errorCode;
    public final String errorMessage;

    public AdFailure(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
