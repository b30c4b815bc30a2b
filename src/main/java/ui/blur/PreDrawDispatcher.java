/*
 * Handles pre-draw callbacks in one of several ways chosen by kind. Kind 0 refreshes a
 * RenderNodeBlur's screen positions and render-node placement. Kind 3 sets up a fragment's bottom
 * description once it has been laid out. Kinds 1, 2 and any other value pass the owner to a static
 * method and return its result. The owner is cast to the type its kind expects, so a mismatched
 * pair throws ClassCastException on the first pre-draw.
 */
package ui.blur;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.chartboost.sdk.impl.pl_2;
import com.vungle.ads.internal.f1_2;

import net.pubnative.lite.sdk.visibility.VisibilityTracker;

import one.drama.shorts.R;

import app.drama.ui.PlayerControlClickListener;
import app.drama.ui.IxdaTraWrapperFragment;

/** Pre-draw listener shared by several owners; {@code kind} selects how {@code owner} is handled. */
public final class PreDrawDispatcher implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Fixed at construction; 0, 1, 2 and 3 have their own branches, and every other value takes
     * the default branch.
     */
    public final int kind;
    public final Object owner;

    public PreDrawDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.kind) {
            case 0: {
                RenderNodeBlur blur = (RenderNodeBlur) this.owner;
                blur.blurTarget.getLocationOnScreen(blur.targetLocation);
                blur.blurView.getLocationOnScreen(blur.viewLocation);
                blur.updateRenderPosition();
                return true;
            }
            case 1:
                return f1_2.a((f1_2) this.owner);
            case 2:
                return VisibilityTracker.a((VisibilityTracker) this.owner);
            case 3: {
                IxdaTraWrapperFragment fragment = (IxdaTraWrapperFragment) this.owner;
                int width = fragment.bottomDescText.getWidth();
                int lineCount = fragment.bottomDescText.getLineCount();
                // 1: not laid out yet, 2: two or more lines, 3: a single line
                int state;
                // A width of zero or less means the text has not been measured yet, so the
                // listener stays registered and the check repeats on the next pre-draw.
                if (width <= 0) {
                    state = 1;
                } else if (lineCount >= 2) {
                    state = 2;
                } else {
                    state = 3;
                }
                if (state != 1) {
                    // Once a real layout has been seen the listener is removed, so this setup runs
                    // only once.
                    fragment.removePreDrawListener();
                    if (state == 2) {
                        // Text of two or more lines is cut to two with a trailing ellipsis, and
                        // both the text and the angle icon get click listeners; the icon moves
                        // from below the text to align with its bottom edge.
                        fragment.bottomDescText.setMaxLines(2);
                        fragment.bottomDescText.setEllipsize(TextUtils.TruncateAt.END);
                        fragment.bottomDescText.setOnClickListener(new PlayerControlClickListener(fragment, 7));
                        fragment.bottomAngleIcon.setOnClickListener(new PlayerControlClickListener(fragment, 1));
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.bottomAngleIcon.getLayoutParams();
                        fragment.bottomAngleIcon.setImageResource(R.drawable.dr_icon_bottom_desc_angle_down);
                        layoutParams.removeRule(RelativeLayout.BELOW);
                        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_bottom_desc);
                        fragment.bottomAngleIcon.setLayoutParams(layoutParams);
                        fragment.bottomAngleIcon.setVisibility(View.VISIBLE);
                    } else {
                        // A single line needs no collapsing, so the ellipsis, both click handlers
                        // and the icon are cleared.
                        fragment.bottomDescText.setEllipsize(null);
                        fragment.bottomDescText.setOnClickListener(null);
                        fragment.bottomAngleIcon.setOnClickListener(null);
                        fragment.bottomAngleIcon.setVisibility(View.GONE);
                    }
                }
                return true;
            }
            default: {
                return pl_2.j((pl_2) this.owner);
            }
        }

    }
}
