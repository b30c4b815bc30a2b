package sz;

/**
 * Decoder of WebVTT subtitles.
 */
public final class WebvttDecoder {
    public final String name = "WebvttDecoder";
}
