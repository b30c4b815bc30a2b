package items;

import app.torvetor.item.TorveTorItemView;
import com.welvelix.common.ui.activity.BaseActivity;

// A row of a TorveTor list.
public abstract class ThinkItem extends TorveTorItemView {
    public ThinkItem(BaseActivity context, int tag) {
        super(context, tag);
    }
}
