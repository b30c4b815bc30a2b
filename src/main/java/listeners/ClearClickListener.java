package listeners;

import android.view.View;

import com.telterel.activities.DRSearchActivity;

/**
 * Empties the search box; the text watcher then brings the popular grid back.
 */
public final class ClearClickListener implements View.OnClickListener {
    public final DRSearchActivity activity;
    public final int id;

    public ClearClickListener(DRSearchActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        activity.searchInput.setText("");
    }
}
