package picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ItemAdapter;
import items.Item;

/**
 * A screen that picks one item of a list: its views, its adapter, the selected index and item,
 * and what the screen does with a picked item.
 */
public abstract class PickerView {
    public View contentView;
    public View emptyView;
    public RecyclerView listView;
    public RecyclerView selectorList;
    public ItemAdapter adapter;
    public int selectedIndex = -1;
    public Item selectedItem;

    /** Clears what the previous item left on the screen. */
    public abstract void resetState();

    /** Brings the views in line with the selection. */
    public abstract void updateViews();

    /** Shows the picked item. */
    public abstract void applyItem(Item item);
}
