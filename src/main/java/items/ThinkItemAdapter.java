package items;

import java.util.ArrayList;
import java.util.List;

import app.torvetor.item.BaseListAdapter;

/**
 * Feeds a TorveTor list with ready-made item rows, in order.
 */
public class ThinkItemAdapter extends BaseListAdapter {
    public ThinkItemAdapter(List<? extends ThinkItem> items) {
        super(new ArrayList<>(items));
    }
}
