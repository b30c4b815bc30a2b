package app.savedstate;

import android.view.Menu;
import android.view.Window;

/** The activity delegate that owns the window and its action menu. */
public class CompatDelegate extends NightModeController {
    public final Window window;
    public boolean actionMenuClosing;

    public CompatDelegate(Window window) {
        this.window = window;
    }

    /** Closes the window's panel for this menu and tells the window callback. */
    public void closeActionMenu(Menu menu) {
        if (actionMenuClosing) {
            return;
        }
        actionMenuClosing = true;
        window.closeAllPanels();
        Window.Callback callback = window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
        actionMenuClosing = false;
    }
}
