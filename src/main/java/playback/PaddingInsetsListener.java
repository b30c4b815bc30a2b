package playback;

import android.view.View;
import android.view.WindowInsets;

import viewsupport.InsetsCompat;
import viewsupport.InsetsListener;

/** Keeps a view's own padding and adds the system bar insets to it. */
public final class PaddingInsetsListener implements InsetsListener {
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;

    public PaddingInsetsListener(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        WindowInsets windowInsets = insets.toWindowInsets();
        if (windowInsets != null) {
            android.graphics.Insets bars = windowInsets.getInsets(WindowInsets.Type.systemBars());
            view.setPadding(paddingLeft + bars.left, paddingTop + bars.top, paddingRight + bars.right,
                    paddingBottom + bars.bottom);
        }
        return insets;
    }
}
