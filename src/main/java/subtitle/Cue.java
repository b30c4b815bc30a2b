package subtitle;

/** One cue of a subtitle; EMPTY stands for "no cue" at a time. */
public final class Cue {
    public static final Cue EMPTY = new Cue("");

    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }
}
