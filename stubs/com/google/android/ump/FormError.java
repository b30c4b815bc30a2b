// Stand-in for Google's User Messaging Platform SDK (not served here): called members only.
package com.google.android.ump;

/** An error of a consent form or of a consent info update. */
public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
