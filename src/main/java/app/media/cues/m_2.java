package app.media.cues;

/** The timestamp adjuster shared by the extractors a factory makes (Po: the default one). */
public final class m_2 {
    public static final Object Po = new Object();

    private m_2() {
    }
}
