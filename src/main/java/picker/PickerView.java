package picker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.ItemAdapter;

/** A screen that picks one item of a list: its views, its adapter and the selected index. */
public class PickerView {
    public View contentView;
    public View emptyView;
    public RecyclerView listView;
    public RecyclerView selectorList;
    public ItemAdapter adapter;
    public int selectedIndex = -1;
}
