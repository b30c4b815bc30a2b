package viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the list's item view holders. */
public abstract class BaseItemViewHolder extends RecyclerView.ViewHolder {
    public BaseItemViewHolder(View itemView) {
        super(itemView);
    }

    // Position of the item in its adapter.
    public int getItemPosition() {
        return getBindingAdapterPosition();
    }
}
