// Stand-in for the BlurView library (eightbitlab, not served here) (not served here): called members only.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A view showing the blurred content of its target behind it. */
public class BlurView extends FrameLayout {
    public BlurTarget target;
    public boolean autoUpdate;

    public BlurView(Context context) {
        super(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the target to blur. */
    public BlurView a(BlurTarget target) {
        this.target = target;
        return this;
    }

    /** Finishes the setup. */
    public BlurView g() {
        return this;
    }

    /** Whether the blur follows the target's changes. */
    public BlurView j(boolean autoUpdate) {
        this.autoUpdate = autoUpdate;
        return this;
    }
}
