package input;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for a view.
 */
public final class InputMethodBridgeCompat {
    public final View view;

    public InputMethodBridgeCompat(View view) {
        this.view = view;
    }

    public final void hide() {
        InputMethodManager imm = (InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(this.view.getWindowToken(), 0);
        }
    }

    public final void show() {
        InputMethodManager imm = (InputMethodManager) this.view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            this.view.requestFocus();
            imm.showSoftInput(this.view, 0);
        }
    }
}
