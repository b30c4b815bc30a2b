package insets;

import android.view.View;

/**
 * Takes a view's insets and returns what is left for its children. Implementations override one of
 * the two names; each default hands over to the other.
 */
public interface InsetsListener {
    default PointerInputNode onApplyInsets(View view, PointerInputNode insets) {
        return onApplyWindowInsets(view, insets);
    }

    default PointerInputNode onApplyWindowInsets(View view, PointerInputNode insets) {
        return onApplyInsets(view, insets);
    }
}
