package keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import core.KeyboardVisibilityCallback;

/**
 * Watches the window's visible height: when more than a quarter of the root is covered, the
 * keyboard is taken as shown. The callback hears only changes.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Activity activity;
    public final KeyboardVisibilityCallback callback;
    private boolean visible;

    public KeyboardLayoutListener(Activity activity, KeyboardVisibilityCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        View root = activity.findViewById(android.R.id.content).getRootView();
        Rect rect = new Rect();
        root.getWindowVisibleDisplayFrame(rect);
        int height = root.getHeight();
        boolean nowVisible = height > 0 && height - rect.bottom > height / 4;
        if (nowVisible != visible) {
            visible = nowVisible;
            callback.onVisibilityChanged(nowVisible);
        }
    }
}
