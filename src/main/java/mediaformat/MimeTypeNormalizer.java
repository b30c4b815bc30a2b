package mediaformat;

import androidx.media3.common.MimeTypes;

/** Maps MIME type aliases to their standard form. */
public final class MimeTypeNormalizer {
    private MimeTypeNormalizer() {
    }

    public static String normalize(String mimeType) {
        return MimeTypes.normalizeMimeType(mimeType);
    }
}
