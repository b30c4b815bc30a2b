package keyboard;

import android.view.View;
import android.view.WindowInsets;

/** On API 30+ the keyboard is shown and hidden through the window insets controller. */
public class KeyboardControllerApi30 extends KeyboardController {
    public KeyboardControllerApi30(View view) {
        super(view);
    }

    @Override
    public void show() {
        if (view != null && view.getWindowInsetsController() != null) {
            view.getWindowInsetsController().show(WindowInsets.Type.ime());
        } else {
            super.show();
        }
    }

    @Override
    public void hide() {
        if (view != null && view.getWindowInsetsController() != null) {
            view.getWindowInsetsController().hide(WindowInsets.Type.ime());
        } else {
            super.hide();
        }
    }
}
