package app.insets;

import android.view.View;
import android.view.Window;

import app.systembars.SystemBarsController;
import app.viewcontrol.DecorViewController;

// System bars control through the decor view's UI visibility flags (before API 30).
public class BarsControllerLegacy extends SystemBarsController {

    public BarsControllerLegacy(Window window, DecorViewController decorViewController) {
        super(window, decorViewController);
    }

    private static int flagsOf(int types) {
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
    public void hide(int types) {
        View decor = decorViewController.decorView;
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flagsOf(types));
    }

    @Override
    public void applyImmersiveBehavior() {
        View decor = decorViewController.decorView;
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
