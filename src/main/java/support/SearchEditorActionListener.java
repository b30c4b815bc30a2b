package support;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telterel.activities.DRSearchActivity;

/**
 * The keyboard's search key runs the search.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final DRSearchActivity activity;

    public SearchEditorActionListener(DRSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.performSearch();
            return true;
        }
        return false;
    }
}
