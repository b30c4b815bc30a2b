// Stand-in for the ByteDance NPTH crash SDK (not served here): called members only.
package kb;

import java.io.IOException;

/** Reads a crash file as text. */
public final class h_2 {
    private h_2() {
    }

    public static String a(String path) throws IOException {
        return d_2.c(path);
    }
}
