package splitting;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The pieces of a sequence between characters the filter matches.
 */
public final class SplitIterator implements Iterator<String> {
    public final TextSplitter splitter;
    public final CharSequence sequence;
    public final CharFilter filter;
    public int offset;
    private String next;

    public SplitIterator(TextSplitter splitter, CharSequence sequence, CharFilter filter, int offset) {
        this.splitter = splitter;
        this.sequence = sequence;
        this.filter = filter;
        this.offset = offset;
    }

    private String computeNext() {
        while (offset <= sequence.length()) {
            int start = offset;
            int end = start;
            while (end < sequence.length() && !filter.matches(sequence.charAt(end))) {
                end++;
            }
            offset = end + 1;
            String piece = sequence.subSequence(start, end).toString();
            if (splitter != null && splitter.omitEmptyStrings && piece.isEmpty()) {
                continue;
            }
            return piece;
        }
        return null;
    }

    @Override
    public boolean hasNext() {
        if (next == null) {
            next = computeNext();
        }
        return next != null;
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String result = next;
        next = null;
        return result;
    }
}
