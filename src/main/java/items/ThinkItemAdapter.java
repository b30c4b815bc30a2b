package items;

import java.util.List;

import thinkitem.TorveTorAdapter;

/**
 * Feeds a TorveTor list with ready-made item rows, in order.
 */
public class ThinkItemAdapter extends TorveTorAdapter {
    public ThinkItemAdapter(List<? extends ThinkItem> items) {
        super(items);
    }
}
