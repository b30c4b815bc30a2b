/*
 * Switches the search-history row in and out of delete mode. Mode 0 hides the icon, shows the
 * expand area and sets isDeleteMode; any other mode reverses all three. Both then redraw only
 * position 1, the same position that SearchHistoryClickListener refreshes after a deletion.
 */
package app.ixdatra.adapter;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final SearchSuggestionAdapter owner;
    public final ExpandableViewHolder holder;

    public ToggleClickListener(SearchSuggestionAdapter owner, ExpandableViewHolder holder, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                SearchSuggestionAdapter owner = this.owner;
                owner.getClass();
                ExpandableViewHolder holder = this.holder;
                holder.iconView.setVisibility(View.GONE);
                holder.expandArea.setVisibility(View.VISIBLE);
                owner.isDeleteMode = true;
                // The view changes happen right away, and the rebind of position 1 then redraws
                // the row using the new isDeleteMode.
                owner.notifyItemRangeChanged(1, 1);
                break;
            }
            default: {
                SearchSuggestionAdapter owner = this.owner;
                owner.getClass();
                ExpandableViewHolder holder = this.holder;
                holder.iconView.setVisibility(View.VISIBLE);
                holder.expandArea.setVisibility(View.GONE);
                owner.isDeleteMode = false;
                owner.notifyItemRangeChanged(1, 1);
                break;
            }
        }
    }
}
