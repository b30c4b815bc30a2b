package splitting;

import java.util.Iterator;

public interface SplitStrategy {
    Iterator<?> iterator(TextSplitter splitter, CharSequence sequence);
}
