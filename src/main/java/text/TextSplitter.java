package text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Splits text at the matches of a pattern.
public class TextSplitter {
    public final Pattern separator;

    public TextSplitter(Pattern separator) {
        this.separator = separator;
    }

    public Matcher matcher(CharSequence text) {
        return separator.matcher(text);
    }
}
