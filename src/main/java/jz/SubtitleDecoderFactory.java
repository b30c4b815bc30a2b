package jz;

import io.bidmachine.media3.common.Format;

/** Makes the subtitle decoder for a format. */
public interface SubtitleDecoderFactory {
    SubtitleDecoder createSubtitleDecoder(Format format);

    /** Whether a decoder can be made for the format. */
    boolean isTextMimeType(Format format);

    /** How the format's cues join those already shown (1 replaces them, 2 merges). */
    int getFormatPriority(Format format);
}
