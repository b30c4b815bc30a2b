// Stand-in for the Cronet network library (not served here): called members only.
package org.chromium.net;

import java.io.IOException;

/** A failed Cronet request. */
public abstract class CronetException extends IOException {
    protected CronetException(String message, Throwable cause) {
        super(message, cause);
    }
}
