package androidx.media3.exoplayer.source;

/**
 * The source of a media source's extractors; c makes the subtitle parsers for the formats it
 * supports.
 */
public final class v_2 {
    public final ParserFactory c;

    public v_2(ParserFactory c) {
        this.c = c;
    }

    /** Makes subtitle parsers: f tells whether a format is supported, e makes its parser. */
    public interface ParserFactory {
        boolean f(Object format);

        Object e(Object format);
    }
}
