package insets;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/** Insets control through the window's WindowInsetsController (API 30 to 34). */
public class InsetsControllerApi30 extends InsetsControllerImpl {
    public InsetsControllerApi30(Window window, Object keyboardController) {
        super(window, keyboardController);
    }

    static int platformTypes(int types) {
        int result = 0;
        if ((types & 1) != 0) {
            result |= WindowInsets.Type.statusBars();
        }
        if ((types & 2) != 0) {
            result |= WindowInsets.Type.navigationBars();
        }
        if ((types & 8) != 0) {
            result |= WindowInsets.Type.ime();
        }
        return result;
    }

    @Override
    public void show(int types) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            controller.show(platformTypes(types));
        }
    }

    @Override
    public void hide(int types) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            controller.hide(platformTypes(types));
        }
    }

    @Override
    public void setLightStatusBars(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
    }

    protected void setAppearance(int flag, boolean on) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            controller.setSystemBarsAppearance(on ? flag : 0, flag);
        }
    }
}
