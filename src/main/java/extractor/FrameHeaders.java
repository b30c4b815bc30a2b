package extractor;

import androidx.media3.extractor.MpegAudioUtil;

/** MPEG audio frame headers. */
public final class FrameHeaders {
    private FrameHeaders() {
    }

    /** The frame size the header gives, or -1 if it is no valid frame header. */
    public static int frameSize(int header) {
        return MpegAudioUtil.getFrameSize(header);
    }
}
