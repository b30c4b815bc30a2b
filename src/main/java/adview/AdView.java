package adview;

import android.content.Context;
import android.widget.FrameLayout;

/** The view an ad is shown in. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }
}
