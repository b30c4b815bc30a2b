package A4;

import com.velvotra.director.bench.fullscreennative.ui.activity.NativeAppOpenActivity;

/**
 * Show listener for the app-open native ad. The kind selects the owner's type; kind 3 is the
 * NativeAppOpenActivity.
 */
public final class AdShowListener {
    public final Object owner;
    public final int kind;

    public AdShowListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public final void onAdClosed() {
        if (this.kind == 3) {
            ((NativeAppOpenActivity) this.owner).finish();
        }
    }
}
