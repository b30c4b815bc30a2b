/*
 * Single-choice variant of the list adapter. Every row must be a ChoiceItemView, and only the row
 * at selectedIndex is checked; for example, selectedIndex 2 checks the third row.
 */
package app.torvetor.item;

import com.welvelix.common.ui.torvetor.TorveTor;

import java.util.AbstractList;

public final class SingleSelectAdapter extends BaseListAdapter {
    public int selectedIndex;

    public SingleSelectAdapter(AbstractList<? extends TorveTorItemView> itemList) {
        super(itemList);
    }

    @Override
    public final TorveTorItemView createItemView(int position, TorveTor torveTor) {
        ChoiceItemView torveTorItemView = (ChoiceItemView) super.createItemView(position, torveTor);
        torveTorItemView.setChecked(position == selectedIndex);
        return torveTorItemView;
    }
}
