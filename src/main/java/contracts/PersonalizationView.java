package contracts;

import android.view.View;

/**
 * View of the personalization screen.
 */
public interface PersonalizationView {
    /** The screen's root view. */
    View getRootView();

    /** The id the screen reports itself by. */
    int getPageId();
}
