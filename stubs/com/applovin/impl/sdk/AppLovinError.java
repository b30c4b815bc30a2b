// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl.sdk;

/** An error code and message of the ad service. */
public class AppLovinError {
    private final int code;
    private final String message;

    public AppLovinError(int code, String message) {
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
