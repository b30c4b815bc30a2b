package systembar;

import android.view.Window;
import android.view.WindowManager;

/**
 * API 30: the layout extends into the display cutout on every edge.
 */
public class BarControllerApi30 extends BarControllerApi29 {
    @Override
    public void applyTo(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
