package text;

// Text of a title bar button: a string, or a string resource when the string is null.
public class TextInfo {
    public final String text;
    public final int textResId;

    public TextInfo(String text, int textResId) {
        this.text = text;
        this.textResId = textResId;
    }
}
