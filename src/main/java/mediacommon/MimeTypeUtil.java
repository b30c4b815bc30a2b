package mediacommon;

import androidx.media3.common.MimeTypes;

/** Audio MIME type helpers. */
public final class MimeTypeUtil {
    private MimeTypeUtil() {
    }

    /** The PCM or compressed encoding (C.ENCODING_*) of the MIME type and codecs, or 0 if none. */
    public static int encodingOf(String mimeType, String codecs) {
        return MimeTypes.getEncoding(mimeType, codecs);
    }
}
