// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package app.dispatch3;

import java.io.IOException;

/** A stream that could not be parsed; c tells whether the content is malformed, d the data type. */
public class i1_2 extends IOException {
    public final boolean c;
    public final int d;

    public i1_2(String message, Throwable cause, boolean c, int d) {
        super(message, cause);
        this.c = c;
        this.d = d;
    }
}
