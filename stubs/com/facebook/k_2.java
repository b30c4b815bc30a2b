// Stand-in for the Facebook SDK's exception (not served here): called members only.
package com.facebook;

/** An error raised by the Facebook SDK. */
public class k_2 extends RuntimeException {
    public k_2() {
        super();
    }

    public k_2(String message) {
        super(message);
    }

    public k_2(String message, Throwable cause) {
        super(message, cause);
    }

    public k_2(Throwable cause) {
        super(cause);
    }
}
