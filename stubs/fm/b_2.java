// Stand-in for an obfuscated HTTP library class (not served here): called members only.
package fm;

import app.storage.a1_2;
import app.storage.o0_2;

/** Multipart helpers. */
public final class b_2 {
    private b_2() {
    }

    /** A form-data part named name, with an optional file name. */
    public static o0_2 j(String name, String filename, a1_2 body) {
        StringBuilder disposition = new StringBuilder("form-data; name=\"").append(name).append('"');
        if (filename != null) {
            disposition.append("; filename=\"").append(filename).append('"');
        }
        return new o0_2(disposition.toString(), body);
    }
}
