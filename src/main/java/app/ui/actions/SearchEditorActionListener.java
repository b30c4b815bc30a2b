package app.ui.actions;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.telterel.core.ui.activity.DramaSearchActivity;

/** The keyboard's search action starts a search. */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final DramaSearchActivity activity;

    public SearchEditorActionListener(DramaSearchActivity activity) {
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
