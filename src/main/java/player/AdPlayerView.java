package player;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The view an ad's video or image plays in.
 */
public class AdPlayerView extends FrameLayout {
    public final ImageView imageView;
    public final AdEventEmitter eventEmitter = new AdEventEmitter();

    public AdPlayerView(Context context) {
        super(context);
        this.imageView = new ImageView(context);
        addView(this.imageView);
    }
}
