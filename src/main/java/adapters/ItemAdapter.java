package adapters;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the list adapters that a picker screen shows.
 */
public abstract class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
