package subtitle;

import app.media.cues.SubtitleParserFactory;

/** Ready-made subtitle parser factories. */
public final class SubtitleParsers {
    /** A factory that supports no format. */
    public static final SubtitleParserFactory UNSUPPORTED = format -> false;

    private SubtitleParsers() {
    }
}
