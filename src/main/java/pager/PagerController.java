package pager;

import app.lifecycle.AppLogger2;

/** Logs page transforms of a pager. */
public final class PagerController {
    public static final AppLogger2 logger = new AppLogger2("PagerController");

    private PagerController() {
    }
}
