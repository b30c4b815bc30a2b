package contracts;

import android.content.Context;

/**
 * View of the drama shorts list; it has no context once detached.
 */
public interface ShortsListView {
    Context getContext();
}
