package app.viewbinding;

import android.view.View;

import app.ui.ViewBinder;

/**
 * Fills a guide panel with this app's icon; as a binder, that is all it does.
 */
public interface ViewPopulator extends ViewBinder {
    void populateAppIcon(View view);

    @Override
    default void bind(View view) {
        populateAppIcon(view);
    }
}
