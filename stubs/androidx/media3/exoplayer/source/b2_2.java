// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package androidx.media3.exoplayer.source;

import java.io.IOException;
import java.util.List;

/** No extractor could read the stream; b lists what each candidate reported. */
public class b2_2 extends IOException {
    public final List<?> b;

    public b2_2(String message, List<?> details) {
        super(message);
        this.b = details;
    }
}
