package app.core;

import io.bidmachine.media3.common.b_2;

/**
 * A decoder that may play a format: its MIME type and the support checks run before it is chosen.
 */
public abstract class CodecCandidate {
    public final String mimeType;

    protected CodecCandidate(String mimeType) {
        this.mimeType = mimeType;
    }

    public abstract boolean isFormatSupported(b_2 format, boolean checkProfile);

    public abstract boolean isCompatible(b_2 format);
}
