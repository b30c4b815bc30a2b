package alrolix;

import android.view.View;

import com.telterel.core.ui.presenter.TelteRelListPresenter;

/**
 * Clicks on the list screen. Kind 1 closes the last-played banner for good, 2 retries the request
 * that failed; kind 0 (the menu icon) has no action written yet.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final TelteRelListFragment fragment;
    public final int kind;

    public ViewClickListener(TelteRelListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        TelteRelListFragment f = this.fragment;
        switch (kind) {
            case 1:
                f.lastPlayLayout.setVisibility(View.GONE);
                f.isLastPlayDismissed = true;
                break;
            case 2:
                f.showLoading();
                // Without a category yet, the categories themselves are requested again.
                if (f.currentGroup == null) {
                    ((TelteRelListPresenter) f.presenter.S()).requestShorts();
                } else {
                    f.loadGroup(f.currentGroup);
                }
                break;
            default:
                TelteRelListFragment.LOG.debug("menu clicked");
                break;
        }
    }
}
