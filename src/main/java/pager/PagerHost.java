package pager;

import app.lifecycle.AppLogger2;

/** Logs page transforms of a pager. */
public final class PagerHost {
    public static final AppLogger2 logger = new AppLogger2("PagerHost");

    /** The state now shown; states other than this one are ignored. */
    public Object current;
    /** Holds the pager view, or nothing while none is attached. */
    public ref.Holder holder;

    private PagerHost() {
    }
}
