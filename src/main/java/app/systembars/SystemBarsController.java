package app.systembars;

import android.view.Window;

import app.viewcontrol.DecorViewController;

/**
 * Shows and hides the system bars of a window; subclasses do it the way each API level allows.
 */
public abstract class SystemBarsController {
    public final Window window;
    public final DecorViewController decorViewController;

    protected SystemBarsController(Window window, DecorViewController decorViewController) {
        this.window = window;
        this.decorViewController = decorViewController;
    }

    public abstract void hide(int types);

    public abstract void applyImmersiveBehavior();
}
