package app.ui;

import android.view.View;

/**
 * Fills in a view that was inflated elsewhere, such as a dialog's custom title.
 */
public interface ViewBinder {
    void bind(View view);
}
