package items;

import java.util.List;

import thinkitem.TorveTorAdapter;

// Adapter of a list where one row is selected.
public class SingleChoiceAdapter extends TorveTorAdapter {
    public int selectedIndex;

    public SingleChoiceAdapter(List<ThinkItem> items) {
        super(items);
    }
}
