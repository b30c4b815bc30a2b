package A4;

import android.view.View;

import com.velvotra.director.bench.fullscreennative.ui.view.NativeAppOpenTopBar;

/**
 * Click on the top bar's close area. Kind 1 is owned by NativeAppOpenTopBar; the bar's callback
 * is an Activity's listener, so the owning activity is finished.
 */
public final class TopBarClickHandler implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public TopBarClickHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 1) {
            NativeAppOpenTopBar bar = (NativeAppOpenTopBar) this.owner;
            if (bar.callback instanceof TopBarClickListener) {
                Object activity = ((TopBarClickListener) bar.callback).owner;
                if (activity instanceof android.app.Activity) {
                    ((android.app.Activity) activity).finish();
                }
            }
        }
    }
}
