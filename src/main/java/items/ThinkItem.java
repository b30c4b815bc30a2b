package items;

import app.torvetor.item.ItemClickListener;
import app.torvetor.item.TorveTorItemView;
import com.welvelix.common.ui.activity.BaseActivity;

// A row of a TorveTor list.
public abstract class ThinkItem extends TorveTorItemView {
    /** Told which item of which group was clicked. */
    public interface OnItemClickListener extends ItemClickListener {
        void onThinkItemClick(int groupPosition, int itemId);

        /** A row's click reaches the listener as its position and its item id. */
        @Override
        default void onItemClick(int position, int tag) {
            onThinkItemClick(position, tag);
        }
    }

    public ThinkItem(BaseActivity context, int tag) {
        super(context, tag);
    }
}
