package viewsupport;

import android.view.Window;

/** Shows and hides system UI on API 35+, the same way as on API 30+. */
public class WindowController35 extends WindowController30 {
    public WindowController35(Window window, Object inputBridge) {
        super(window, inputBridge);
    }
}
