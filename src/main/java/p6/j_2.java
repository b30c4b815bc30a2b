package p6;

/** An extractor for one container format, built with the cue parser factory and its flags. */
public final class j_2 implements v5.k_2 {
    public final Object subtitleParserFactory;
    public final int flags;

    public j_2(Object subtitleParserFactory, int flags) {
        this.subtitleParserFactory = subtitleParserFactory;
        this.flags = flags;
    }
}
