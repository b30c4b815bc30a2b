package insets;

import android.view.View;
import android.view.Window;

import app.bridge.BridgeWrapper;
import keyboard.KeyboardController;

/** Insets control through the decor view's system UI flags (below API 30). */
public class InsetsControllerLegacy extends InsetsControllerImpl {
    public InsetsControllerLegacy(Window window, Object keyboardController) {
        super(window, keyboardController);
    }

    private static int flagsFor(int types) {
        int flags = 0;
        if ((types & 1) != 0) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if ((types & 2) != 0) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        return flags;
    }

    @Override
    public void show(int types) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~flagsFor(types));
        if ((types & 8) != 0) {
            keyboard().show();
        }
    }

    @Override
    public void hide(int types) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flagsFor(types));
        if ((types & 8) != 0) {
            keyboard().hide();
        }
    }

    private KeyboardController keyboard() {
        return (KeyboardController) (keyboardController instanceof BridgeWrapper
                ? ((BridgeWrapper) keyboardController).delegate : keyboardController);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        setFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
    }

    private void setFlag(int flag, boolean on) {
        View decor = window.getDecorView();
        int visibility = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? visibility | flag : visibility & ~flag);
    }
}
