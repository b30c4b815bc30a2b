package load;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Cache keys are written as UTF-8 bytes. */
public final class CacheKey {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private CacheKey() {
    }
}
