package app.core;

import io.bidmachine.media3.common.b_2;

/**
 * Decoder lookup helpers.
 */
public final class CodecLookup {
    /**
     * The MIME type of a second decoder family that can also play the format: E-AC-3 JOC falls
     * back to E-AC-3. Null when there is none.
     */
    public static String fallbackMimeType(b_2 format) {
        String mime = format.n;
        if ("audio/eac3-joc".equals(mime)) {
            return "audio/eac3";
        }
        return null;
    }
}
