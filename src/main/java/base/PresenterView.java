package base;

import android.content.Context;

/**
 * A view a presenter attaches to; it has no context once detached.
 */
public interface PresenterView {
    Context getContext();
}
