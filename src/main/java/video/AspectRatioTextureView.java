/*
 * TextureView that fits itself to a video aspect ratio. After the normal measure it shrinks one
 * side so that width divided by height matches the ratio, then measures again with exact sizes.
 */
package video;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

public final class AspectRatioTextureView extends TextureView {

    public float videoAspectRatio;

    @Override // android.view.TextureView, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A ratio of zero or less, including the initial value, keeps the plain measured size.
        if (this.videoAspectRatio <= 0.0f) {
            return;
        }
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        float width = measuredWidth;
        float height = measuredHeight;
        // This is positive when the video is wider than the view. For a 1000 by 1000 view, ratio 2
        // makes the height 500, and ratio 0.5 makes the width 500.
        if ((this.videoAspectRatio / (width / height)) - 1.0f > 0.0f) {
            measuredHeight = (int) (width / this.videoAspectRatio);
        } else {
            measuredWidth = (int) (height * this.videoAspectRatio);
        }
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(measuredWidth, 1073741824), View.MeasureSpec.makeMeasureSpec(measuredHeight, 1073741824));
    }

    public void setVideoAspectRatio(float ratio) {
        // A zero ratio or an unchanged one skips requestLayout.
        if (ratio == 0.0f || this.videoAspectRatio == ratio) {
            return;
        }
        this.videoAspectRatio = ratio;
        requestLayout();
    }

    public AspectRatioTextureView(Context context) {
        super(context);
    }
}
