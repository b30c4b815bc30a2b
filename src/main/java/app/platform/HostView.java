package app.platform;

import android.content.Context;
import android.widget.FrameLayout;

/** The view that hosts the app's drawn content and its graphics layers. */
public class HostView extends FrameLayout {
    public HostView(Context context) {
        super(context);
    }
}
