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
    }

    public final Helper helper = new Helper();
    public Object adapter;

    public PagerNavigator(Context context) {
        super(context);
    }
}
