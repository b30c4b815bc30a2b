package subtitle;

import media.ResultSink;

/** Parses the subtitle samples of one content segment and hands the cues to a sink. */
public interface ContentSegment extends jz.SubtitleDecoder {
    void parseSubtitleSamples(byte[] data, int offset, int length, OutputOptions options, ResultSink output);

    /** How the cues of a new sample replace those shown (1 merge, 2 replace). */
    int getKind();

    /** Drops any parsing state, e.g. when playback stops. */
    void stop();
}
