package adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the list adapters that a picker screen shows: its items and the selected position.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Object items;
    public int selectedPosition = -1;

    public void select(int position) {
        int previous = selectedPosition;
        selectedPosition = position;
        if (previous >= 0) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
    }
}
