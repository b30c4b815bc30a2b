package playback;

import androidx.media3.common.MimeTypes;

/** MIME type helpers. */
public final class MimeTypeUtils {
    private MimeTypeUtils() {
    }

    /** The track type (C.TRACK_TYPE_*) of the MIME type. */
    public static int getTrackType(String mimeType) {
        return MimeTypes.getTrackType(mimeType);
    }
}
