/*
 * Holds a list of prebuilt item views; for a position it binds the view there and shows its
 * divider unless it is the last item.
 */
package app.torvetor.item;

import com.welvelix.common.ui.torvetor.TorveTor;

import java.util.AbstractList;

public class BaseListAdapter {
    public final AbstractList<? extends TorveTorItemView> items;

    public BaseListAdapter(AbstractList<? extends TorveTorItemView> itemList) {
        this.items = itemList;
    }

    public TorveTorItemView createItemView(int position, TorveTor torveTor) {
        TorveTorItemView torveTorItemView = this.items.get(position);
        torveTorItemView.bind();
        torveTorItemView.setDividerVisible(position < items.size() - 1);
        return torveTorItemView;
    }
}
