package viewsupport;

import android.view.View;
import android.view.WindowInsets;

/** Window insets as the views that lay out around the system bars read them. */
public final class InsetsCompat {
    public static final class Impl {
        private final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        public boolean isConsumed() {
            return insets == null || insets.isConsumed();
        }
    }

    public final WindowInsets insets;
    public final Impl impl;

    public InsetsCompat(WindowInsets insets) {
        this.insets = insets;
        this.impl = new Impl(insets);
    }

    public int topInset() {
        return insets == null ? 0 : insets.getSystemWindowInsetTop();
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }

    /** Sends the view's insets to the listener, which gives the insets to apply. */
    public static void setOnApplyWindowInsetsListener(View view, InsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, windowInsets) -> {
            InsetsCompat result = listener.onApplyWindowInsets(v, new InsetsCompat(windowInsets));
            return result == null ? windowInsets : result.toWindowInsets();
        });
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof InsetsCompat && java.util.Objects.equals(insets, ((InsetsCompat) o).insets);
    }

    @Override
    public int hashCode() {
        return insets == null ? 0 : insets.hashCode();
    }
}
