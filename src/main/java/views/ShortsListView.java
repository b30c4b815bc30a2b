package views;

import android.content.Context;

/** The drama list screen as its presenter sees it. */
public interface ShortsListView {
    Context getContext();
}
