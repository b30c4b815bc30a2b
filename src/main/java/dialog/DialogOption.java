package dialog;

/**
 * One option of a dialog's list.
 */
public final class DialogOption {
    public final CharSequence text;

    public DialogOption(CharSequence text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return String.valueOf(this.text);
    }
}
