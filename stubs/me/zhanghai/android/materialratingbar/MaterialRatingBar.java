// Stand-in for MaterialRatingBar (me.zhanghai.android.materialratingbar, not served here): called members only.
package me.zhanghai.android.materialratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * A RatingBar; the change listener is kept for the caller.
 */
public class MaterialRatingBar extends RatingBar {
    public Object onRatingChangeListener;

    public MaterialRatingBar(Context context) {
        super(context);
    }

    public MaterialRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingChangeListener(Object listener) {
        this.onRatingChangeListener = listener;
    }
}
