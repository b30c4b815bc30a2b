package sz;

/**
 * Decoder of WebVTT subtitles.
 */
public final class WebvttDecoder implements jz.SubtitleDecoder {
    public final String name = "WebvttDecoder";
}
