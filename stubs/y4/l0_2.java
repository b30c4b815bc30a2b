// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package y4;

import androidx.media3.common.MimeTypes;

/** MIME type helpers. */
public final class l0_2 {
    private l0_2() {
    }

    /** The MIME type in its normalized form. */
    public static String p(String mimeType) {
        return MimeTypes.normalizeMimeType(mimeType);
    }
}
