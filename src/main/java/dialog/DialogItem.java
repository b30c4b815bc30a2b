package dialog;

/**
 * One entry of a dialog's list.
 */
public final class DialogItem {
    public final CharSequence text;

    public DialogItem(CharSequence text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return String.valueOf(this.text);
    }
}
