package views;

import android.content.Context;
import android.widget.FrameLayout;

/** Makes the layout a static banner ad is shown in. */
public final class AdViewFactory {
    private AdViewFactory() {
    }

    public static FrameLayout createAdView(Context context, Object renderer) {
        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        if (renderer instanceof android.view.View) {
            layout.addView((android.view.View) renderer);
        }
        return layout;
    }
}
