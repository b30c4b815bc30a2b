package textcontent;

/**
 * What a title bar button shows: a text resource, an icon resource, or both, by kind
 * (1 icon, 2 text and icon, 3 text).
 */
public final class ButtonContent {
    public final int kind;
    public int textResId;
    public int iconResId;

    public ButtonContent(int kind) {
        this.kind = kind;
    }
}
