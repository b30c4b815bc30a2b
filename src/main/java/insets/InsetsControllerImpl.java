package insets;

import android.view.Window;

/**
 * Shows and hides system bars and sets their light appearance on a window, the way the running
 * platform version allows. Types: 1 status bars, 2 navigation bars, 8 the keyboard.
 */
public abstract class InsetsControllerImpl {
    public final Window window;
    /** The view bridge or keyboard controller the keyboard type goes through. */
    public final Object keyboardController;

    protected InsetsControllerImpl(Window window, Object keyboardController) {
        this.window = window;
        this.keyboardController = keyboardController;
    }

    public abstract void show(int types);

    public abstract void hide(int types);

    public abstract void setLightStatusBars(boolean light);

    public abstract void setLightNavigationBars(boolean light);
}
