package text;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;

// The pieces of a text between the separator matches, in order.
public final class SplitIterator implements Iterator<String> {
    private final CharSequence text;
    private final Matcher matcher;
    private int start;
    private boolean done;

    public SplitIterator(TextSplitter splitter, CharSequence text) {
        this.text = text;
        this.matcher = splitter.matcher(text);
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public String next() {
        if (done) {
            throw new NoSuchElementException();
        }
        if (matcher.find()) {
            String piece = text.subSequence(start, matcher.start()).toString();
            start = matcher.end();
            return piece;
        }
        done = true;
        return text.subSequence(start, text.length()).toString();
    }
}
