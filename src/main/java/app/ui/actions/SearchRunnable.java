package app.ui.actions;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.telterel.core.ui.activity.DramaSearchActivity;

/** Kind 0 focuses the search box; kind 1 opens the keyboard on it. */
public final class SearchRunnable implements Runnable {
    public final DramaSearchActivity activity;
    public final int kind;

    public SearchRunnable(DramaSearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        activity.etSearch.requestFocus();
        if (kind == 1) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(activity.etSearch, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
