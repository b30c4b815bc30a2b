package subtitle;

import media.ResultSink;

/** Parses the subtitle samples of one content segment and hands the cues to a sink. */
public interface ContentSegment extends jz.SubtitleDecoder {
    void parseSubtitleSamples(byte[] data, int offset, int length, OutputOptions options, ResultSink output);
}
