package app.ui.actions;

import android.view.View;

import com.telterel.core.ui.activity.DramaSearchActivity;

/** Clicks of the search page: 0 back, 1 clear the box, 2 search. */
public final class SearchClickListener implements View.OnClickListener {
    public final DramaSearchActivity activity;
    public final int kind;

    public SearchClickListener(DramaSearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.hideKeyboard();
                activity.finish();
                return;
            case 1:
                activity.etSearch.setText("");
                return;
            default:
                activity.performSearch();
        }
    }
}
