package app.viewcontrol;

import android.view.View;

// Controls the decor view of a window (the soft keyboard and system UI flags).
public final class DecorViewController {
    public final View decorView;

    public DecorViewController(View decorView) {
        this.decorView = decorView;
    }
}
