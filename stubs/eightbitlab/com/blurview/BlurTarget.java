// Stand-in for the BlurView library (eightbitlab, not served here) (not served here): called members only.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.RenderNode;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view whose content a BlurView blurs; b records that content. */
public class BlurTarget extends FrameLayout {
    public final RenderNode b = new RenderNode("BlurTarget");

    public BlurTarget(Context context) {
        super(context);
    }

    public BlurTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
