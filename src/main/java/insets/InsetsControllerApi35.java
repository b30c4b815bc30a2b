package insets;

import android.view.Window;

/** Insets control on API 35 and up, where the window draws edge to edge by default. */
public class InsetsControllerApi35 extends InsetsControllerApi30 {
    public InsetsControllerApi35(Window window, Object keyboardController) {
        super(window, keyboardController);
    }
}
