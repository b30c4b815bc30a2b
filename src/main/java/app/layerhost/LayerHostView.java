package app.layerhost;

import android.content.Context;
import android.widget.FrameLayout;

// The view added to a host view to hold its drawing layers.
public class LayerHostView extends FrameLayout implements LayerContainer {
    public LayerHostView(Context context) {
        super(context);
    }
}
