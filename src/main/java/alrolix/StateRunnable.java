package alrolix;

import android.os.SystemClock;
import android.view.View;

/**
 * A deferred view-state change of the list screen. Kind 0 follows a data load (the last-played
 * banner is re-checked), 2 shows the loading state and records when it began, 3 shows the failed
 * request state.
 */
public final class StateRunnable implements Runnable {
    public final TelteRelListFragment fragment;
    public final int kind;

    public StateRunnable(TelteRelListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        TelteRelListFragment f = this.fragment;
        switch (kind) {
            case 0:
                f.updateLastPlayVisibility();
                break;
            case 2:
                f.loadingLayout.setVisibility(View.VISIBLE);
                // onRequestFailed keeps this state on screen for at least one second from here.
                f.requestStartTime = SystemClock.elapsedRealtime();
                break;
            default:
                f.loadingLayout.setVisibility(View.GONE);
                f.contentRecyclerView.setVisibility(View.GONE);
                f.noDramaLayout.setVisibility(View.GONE);
                f.noConnectionLayout.setVisibility(View.VISIBLE);
                if (f.swipeRefreshLayout != null) {
                    f.swipeRefreshLayout.setRefreshing(false);
                }
                f.isLoading = false;
                break;
        }
    }
}
