// Stand-in for the Ktor I/O library (not served here): called members only.
package io.ktor.utils.io;

import java.io.IOException;

/** An I/O failure raised when a stream or manifest can no longer be used. */
public class s0_2 extends IOException {
    public s0_2() {
        super();
    }

    public s0_2(String message) {
        super(message);
    }
}
