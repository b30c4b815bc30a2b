package actionbar;

import android.view.Window;

/** Holds the window callback and the decor toolbar that an action bar drives. */
public class ToolbarHost {
    public Window.Callback windowCallback;
    public DecorToolbar decorToolbar;

    public ToolbarHost(Window.Callback windowCallback, DecorToolbar decorToolbar) {
        this.windowCallback = windowCallback;
        this.decorToolbar = decorToolbar;
    }

    /** The toolbar wrapped for decor use. */
    public static class DecorToolbar {
        public androidx.appcompat.widget.Toolbar toolbar;

        public DecorToolbar(androidx.appcompat.widget.Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
