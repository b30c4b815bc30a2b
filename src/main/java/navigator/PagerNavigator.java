package navigator;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The tab strip of a pager indicator; helper follows the pager's scroll state.
 */
public class PagerNavigator extends FrameLayout {
    /** What the navigator tracks of the pager. */
    public static final class Helper {
        public int scrollState;
        public int currentIndex;
        public int totalCount;
        public int scrollPosition;
        public float scrollOffset;
    }

    public final Helper helper = new Helper();
    public Object adapter;

    public PagerNavigator(Context context) {
        super(context);
    }

    /** Follows the pager's scroll: position is the page the scroll starts from, offset how far past it. */
    public void scrollTo(float offset, int position) {
        helper.scrollPosition = position;
        helper.scrollOffset = offset;
        invalidate();
    }

    /** Marks position as the selected page. */
    public void selectPage(int position) {
        helper.currentIndex = position;
        invalidate();
    }
}
