package text;

import java.util.Iterator;

// How a splitter walks its text: an iterator over the pieces.
public interface SplitStrategy {
    Iterator iterateMatches(TextSplitter splitter, CharSequence text);
}
