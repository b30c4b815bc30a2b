package oz;

/**
 * Decoder of SubRip (.srt) subtitles.
 */
public final class SubripDecoder {
    public final String name = "SubripDecoder";
}
