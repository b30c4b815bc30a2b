package alrolix;

import android.os.Bundle;
import android.view.View;

import com.telterel.core.ui.presenter.TelteRelListPresenter;

/**
 * Clicks on the list screen. Kind 1 closes the last-played banner for good, 2 retries the request
 * that failed; kind 0 (the menu icon) opens the drama group sheet, which marks the current group.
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
                DramaGroupView sheet = new DramaGroupView();
                Bundle args = new Bundle();
                args.putInt("selected_index", f.currentIndex);
                sheet.setArguments(args);
                // In the list's own fragment manager, where its "on_dismiss" listener hears the pick.
                sheet.show(f.getChildFragmentManager(), "DramaGroupBottomSheetFragment");
                break;
        }
    }
}
