package alrolix;

import androidx.recyclerview.widget.RecyclerView;

/** Watches the scrolling of the list screen's content; it holds the screen it serves. */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final TelteRelListFragment fragment;

    public ScrollListener(TelteRelListFragment fragment) {
        this.fragment = fragment;
    }
}
