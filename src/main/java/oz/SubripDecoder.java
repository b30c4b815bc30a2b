package oz;

/**
 * Decoder of SubRip (.srt) subtitles.
 */
public final class SubripDecoder implements jz.SubtitleDecoder {
    public final String name = "SubripDecoder";
}
