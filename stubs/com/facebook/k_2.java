// Stand-in for the Facebook SDK (not served here): called members only.
package com.facebook;

// An error of the SDK.
public class k_2 extends RuntimeException {
    public k_2(String message) {
        super(message);
    }

    public k_2(String message, Throwable cause) {
        super(message, cause);
    }
}
