package u3;

import android.view.Window;
import android.view.WindowInsetsController;

/** The window's system bar appearance on API 35+. */
public class l2_2 {
    public final Window window;
    public final Object bridge;

    public l2_2(Window window, Object bridge) {
        this.window = window;
        this.bridge = bridge;
    }

    /** Light status bars (dark icons) when the bar's background is light. */
    public void G(boolean light) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
            controller.setSystemBarsAppearance(light ? flag : 0, flag);
        }
    }
}
