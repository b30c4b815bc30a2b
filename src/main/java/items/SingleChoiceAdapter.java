package items;

import java.util.ArrayList;
import java.util.List;

import app.torvetor.item.BaseListAdapter;
import app.torvetor.item.TorveTorItemView;

import com.welvelix.common.ui.torvetor.TorveTor;

// Adapter of a list where one row is selected.
public class SingleChoiceAdapter extends BaseListAdapter {
    public int selectedIndex;

    public SingleChoiceAdapter(List<ThinkItem> items) {
        super(new ArrayList<>(items));
    }

    /** The row at selectedIndex is shown checked, every other row unchecked. */
    @Override
    public TorveTorItemView createItemView(int position, TorveTor torveTor) {
        TorveTorItemView itemView = super.createItemView(position, torveTor);
        if (itemView instanceof LanguageItem) {
            ((LanguageItem) itemView).setChecked(position == selectedIndex);
        }
        return itemView;
    }
}
