package pz;

import jz.SubtitleDecoder;

/** Decoder for TTML subtitles. */
public class TtmlDecoder implements SubtitleDecoder {
}
