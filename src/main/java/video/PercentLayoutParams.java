/*
 * RelativeLayout parameters that add width and height percentages and keep the originally
 * requested sizes. They can also anchor a view relative to a sibling element found by id.
 */
package video;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import app.ads4.MultiTypeHolder;
import app.media2.AnchorPoint;

import element.BaseElement;

import java.util.Iterator;
import java.util.List;

public final class PercentLayoutParams extends RelativeLayout.LayoutParams {
    public float heightPercent;

    /**
     * Both percentages start at 1, which PercentRelativeLayout treats as no scaling. The requested
     * sizes are saved because that layout later overwrites width and height.
     */
    public PercentLayoutParams(int width, int height) {
        super(width, height);
        this.widthPercent = 1.0f;
        this.heightPercent = 1.0f;
        this.baseWidth = width;
        this.baseHeight = height;
    }

    /**
     * Does nothing for a null holder. When the holder's id is empty or matches no element, only
     * defaultRule is added. Otherwise the first matching element's view becomes the anchor, with
     * sameAnchorRule when the holder's anchor point equals anchorPoint and otherAnchorRule when it
     * does not.
     */
    public final void applyAnchorRule(MultiTypeHolder multiTypeHolder, AnchorPoint anchorPoint, int sameAnchorRule, int otherAnchorRule, int defaultRule, List list) {
        if (multiTypeHolder == null) {
            return;
        }
        String str = (String) multiTypeHolder.secondary;
        View view = null;
        if (!TextUtils.isEmpty(str)) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                BaseElement baseElement = (BaseElement) it.next();
                if (baseElement.model.id.equals(str)) {
                    view = baseElement.getView();
                    break;
                }
            }
        }
        if (view == null) {
            addRule(defaultRule);
            return;
        }
        AnchorPoint anchorPoint2 = (AnchorPoint) multiTypeHolder.primary;
        if (anchorPoint2 != anchorPoint) {
            sameAnchorRule = otherAnchorRule;
        }
        addRule(sameAnchorRule, view.getId());
    }

    public final int baseHeight;
    public float widthPercent;
    public final int baseWidth;
}
