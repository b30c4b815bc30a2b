package audiofocus;

/** Passes audio focus changes on to its listener. */
public class FocusChangeRelay {
    public final Object listener;

    public FocusChangeRelay(Object listener) {
        this.listener = listener;
    }
}
