package viewholders;

import android.view.View;

import app.recycler.BaseViewHolder;

/** Base of the list's item view holders. */
public abstract class BaseItemViewHolder extends BaseViewHolder {
    public BaseItemViewHolder(View itemView) {
        super(itemView);
    }

    // Position of the item in its adapter.
    public int getItemPosition() {
        return getBindingAdapterPosition();
    }
}
