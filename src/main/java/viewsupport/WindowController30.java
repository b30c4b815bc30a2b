package viewsupport;

import android.view.Window;
import android.view.WindowInsetsController;

/** Shows and hides system UI through the window's insets controller (API 30+). */
public class WindowController30 extends LegacyWindowController {
    public WindowController30(Window window, Object inputBridge) {
        super(window, inputBridge);
    }

    @Override
    public void hide(int types) {
        WindowInsetsController controller = window.getInsetsController();
        if (controller == null) {
            super.hide(types);
            return;
        }
        if ((types & TYPE_IME) != 0) {
            controller.hide(android.view.WindowInsets.Type.ime());
        }
    }
}
