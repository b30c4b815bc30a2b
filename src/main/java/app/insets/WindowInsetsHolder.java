package app.insets;

import android.os.Build;
import android.view.WindowInsets;

import graphics.EdgeInsets;

// Window insets handed from view to view while they are applied.
public final class WindowInsetsHolder {
    // Reads the insets of the given WindowInsets type bits.
    public static final class Impl {
        public final WindowInsets insets;

        public Impl(WindowInsets insets) {
            this.insets = insets;
        }

        public EdgeInsets getInsets(int typeMask) {
            if (insets == null) {
                return EdgeInsets.NONE;
            }
            if (Build.VERSION.SDK_INT >= 30) {
                return EdgeInsets.from(insets.getInsets(typeMask));
            }
            return EdgeInsets.of(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }
    }

    public final Impl impl;

    // Number of views currently using this holder; listeners are installed for the first.
    public int accessCount;

    // Listener installed on the view while accessCount is above zero.
    public final InsetsAnimationListener insetsListener = new InsetsAnimationListener();

    public WindowInsetsHolder(WindowInsets insets) {
        this.impl = new Impl(insets);
    }

    public WindowInsets toWindowInsets() {
        return impl.insets;
    }
}
