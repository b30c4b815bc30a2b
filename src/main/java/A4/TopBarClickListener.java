package A4;

import com.velvotra.director.bench.fullscreennative.ui.view.NativeAppOpenTopBar;

/**
 * Callback given to the app-open top bar; kind 7 is owned by NativeAppOpenActivity.
 */
public final class TopBarClickListener implements NativeAppOpenTopBar.TopBarCallback {
    public final Object owner;
    public final int kind;

    public TopBarClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
