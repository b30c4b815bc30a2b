// Stand-in for an obfuscated window insets controller class of androidx.core (not on the class path under this name): called members only.
package u3;

import android.view.View;
import android.view.Window;

public class j2_2 {
    public final Window window;
    public final Object controller;

    public j2_2(Window window, Object controller) {
        this.window = window;
        this.controller = controller;
    }

    // Light status bars get dark icons.
    public void G(boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
