package jz;

import io.bidmachine.media3.common.Format;

/** Makes the subtitle decoder for a format. */
public interface SubtitleDecoderFactory {
    SubtitleDecoder createSubtitleDecoder(Format format);
}
