package app.insets;

import android.view.Window;
import android.view.WindowInsetsController;

import app.systembars.SystemBarsController;
import app.viewcontrol.DecorViewController;

// System bars control through the window's insets controller (API 30 and up).
public class BarsControllerApi30 extends SystemBarsController {
    public final WindowInsetsController insetsController;

    public BarsControllerApi30(Window window, DecorViewController decorViewController) {
        super(window, decorViewController);
        this.insetsController = window.getInsetsController();
    }

    @Override
    public void hide(int types) {
        insetsController.hide(types);
    }

    @Override
    public void applyImmersiveBehavior() {
        insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
