package app.media.cues;

import common.Consumer;
import subtitle.OutputOptions;

/** Parses subtitle data into cues handed to the output. */
public interface SubtitleParser {
    void parse(byte[] data, int offset, int length, OutputOptions outputOptions, Consumer output);
}
