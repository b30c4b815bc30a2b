package viewsupport;

import android.view.View;

/** Gets a view's window insets and gives the insets to pass on. */
public interface InsetsListener {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
}
