// Stand-in for an obfuscated media3 class (not served under this name): called members only.
package jz;

import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.SubtitleParser;

/** Parses subtitle samples: x parses one sample into output, o says how its cues join those shown. */
public interface m_2 extends SubtitleDecoder {
    void x(byte[] data, int offset, int length, SubtitleParser.OutputOptions outputOptions, Consumer<a_2> output);

    int o();
}
