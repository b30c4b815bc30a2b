package theme;

import one.drama.shorts.R;

/** The title bar's styleable attributes, in the order TitleBar reads them by index. */
public final class TitleBarStyleable {
    public static final int[] attrs = R.styleable.TitleBar;

    private TitleBarStyleable() {
    }
}
