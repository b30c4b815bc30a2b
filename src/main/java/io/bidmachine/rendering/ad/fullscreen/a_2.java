package io.bidmachine.rendering.ad.fullscreen;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.telterel.activities.DRSearchActivity;

/**
 * Posted by the search screen once its views are set up: kind 4 focuses the search box and opens
 * the keyboard on it. Nothing happens once the screen is finishing.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            DRSearchActivity activity = (DRSearchActivity) target;
            if (activity.isFinishing()) {
                return;
            }
            activity.searchInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(activity.searchInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }
}
