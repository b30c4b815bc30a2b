package systembar;

import android.view.Window;
import android.view.WindowManager;

/**
 * API 28: the layout also extends into the display cutout on the short edges.
 */
public class BarControllerApi28 extends BarController {
    @Override
    public void applyTo(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
