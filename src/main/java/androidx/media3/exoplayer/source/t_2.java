package androidx.media3.exoplayer.source;

/**
 * A feedback request: c the chosen feedback types, d the text, e the attached image uris, f the
 * contact, a whether logs are uploaded, b_4 the rating, g the title (share id), h the default
 * content (payload), i the extras Bundle.
 */
public class t_2 {
    public final String[] c;
    public boolean a;
    public int b_4;
    public String d;
    public Object e;
    public String f;
    public String g;
    public String h;
    public Object i;

    public t_2(String[] feedbackTypes) {
        this.c = feedbackTypes;
    }
}
