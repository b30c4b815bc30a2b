package app.frame;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

/**
 * Root view that hands key events to its own dispatch.
 */
public class OwnerView extends FrameLayout {
    public OwnerView(Context context) {
        super(context);
    }

    public static boolean dispatchKey(OwnerView view, KeyEvent event) {
        return view.dispatchKeyEvent(event);
    }
}
