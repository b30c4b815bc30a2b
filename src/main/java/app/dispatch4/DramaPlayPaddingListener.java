/*
 * Keeps a view's fixed left, right and bottom padding while setting its top padding to the inset's
 * top plus an extra offset; for example a top inset of 24 px with topInset 8 gives 32 px.
 */
package app.dispatch4;

import android.view.View;

import app.insets.InsetsListener;
import app.insets.WindowInsetsHolder;

public final class DramaPlayPaddingListener implements InsetsListener {
    public final int paddingLeft;
    public final int topInset;
    public final int paddingRight;
    public final int paddingBottom;

    public DramaPlayPaddingListener(int i, int i2, int i3, int i4) {
        this.paddingLeft = i;
        this.topInset = i2;
        this.paddingRight = i3;
        this.paddingBottom = i4;
    }

    @Override // app.insets.InsetsListener
    public final WindowInsetsHolder onApplyInsets(View view, WindowInsetsHolder insets) {
        int i = insets.impl.getInsets(647).top + this.topInset;
        view.setPadding(this.paddingLeft, i, this.paddingRight, this.paddingBottom);
        return insets;
    }
}
