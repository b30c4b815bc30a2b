package textfield;

// End icon of a text field that shows while the field has focus and text.
public abstract class FocusIconDelegate {
    public abstract boolean shouldShowIcon();

    public abstract void animateIcon(boolean show);
}
