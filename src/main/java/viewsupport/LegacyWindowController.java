package viewsupport;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

/** Shows and hides system UI of a window before API 30: only the soft keyboard (type 8). */
public class LegacyWindowController {
    public static final int TYPE_IME = 8;

    public final Window window;
    public final Object inputBridge;

    public LegacyWindowController(Window window, Object inputBridge) {
        this.window = window;
        this.inputBridge = inputBridge;
    }

    public void hide(int types) {
        if ((types & TYPE_IME) != 0) {
            View decor = window.getDecorView();
            InputMethodManager imm = (InputMethodManager) decor.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(decor.getWindowToken(), 0);
            }
        }
    }
}
