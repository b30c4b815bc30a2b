package wz;

import android.content.Context;
import android.view.View;

/**
 * A view drawn over the player.
 */
public class OverlayView extends View {
    public OverlayView(Context context) {
        super(context);
    }
}
