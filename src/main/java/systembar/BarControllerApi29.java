package systembar;

import android.view.View;
import android.view.Window;

/**
 * API 29: the system's own contrast scrims are turned off so the chosen colours show.
 */
public class BarControllerApi29 extends BarControllerApi28 {
    @Override
    public void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
                      boolean statusBarIsDark, boolean navigationBarIsDark) {
        super.setUp(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
    }
}
