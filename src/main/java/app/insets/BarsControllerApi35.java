package app.insets;

import android.view.Window;

import app.viewcontrol.DecorViewController;

// System bars control on API 35 and up, where the window is always edge to edge.
public class BarsControllerApi35 extends BarsControllerApi30 {
    public BarsControllerApi35(Window window, DecorViewController decorViewController) {
        super(window, decorViewController);
    }
}
