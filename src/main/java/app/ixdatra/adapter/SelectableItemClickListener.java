/*
 * Single-choice click handler for a CategoryFilterItem in a MultiTypeAdapter. A tap on an
 * unselected item clears every item's selected flag, marks this one and redraws the list. It then
 * reports the position to the adapter's secondaryItems, cast to OnPositionSelectListener and
 * skipped when null.
 */
package app.ixdatra.adapter;

import android.view.View;

import app.dispatch4.MultiTypeAdapter;
import app.model.CategoryFilterItem;

import java.util.ArrayList;

public final class SelectableItemClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final int position;
    public final CategoryFilterItem item;

    public SelectableItemClickListener(MultiTypeAdapter adapter, CategoryFilterItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Tapping the item that is already selected does nothing, so neither the redraw nor the
        // callback repeats.
        if (item.selected) {
            return;
        }
        // A null item list skips the reset, but the tapped item is still marked.
        ArrayList items = (ArrayList) adapter.items;
        if (items != null) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                ((CategoryFilterItem) items.get(i)).selected = false;
            }
        }
        item.selected = true;
        // A full data-set change, since the previous selection could be anywhere in the list.
        adapter.notifyDataSetChanged();
        OnPositionSelectListener listener = (OnPositionSelectListener) adapter.secondaryItems;
        if (listener != null) {
            listener.onPositionSelected(position);
        }
    }
}
