package listeners;

import android.view.View;

import com.telterel.activities.DRSearchActivity;

/**
 * The search button runs the search.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final DRSearchActivity activity;
    public final int id;

    public SearchClickListener(DRSearchActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        activity.performSearch();
    }
}
