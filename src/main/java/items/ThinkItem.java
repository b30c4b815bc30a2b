package items;

import app.torvetor.item.TorveTorItemView;
import com.welvelix.common.ui.activity.BaseActivity;

// A row of a TorveTor list.
public abstract class ThinkItem extends TorveTorItemView {
    /** Told which item of which group was clicked. */
    public interface OnItemClickListener {
        void onThinkItemClick(int groupPosition, int itemId);
    }

    public ThinkItem(BaseActivity context, int tag) {
        super(context, tag);
    }
}
