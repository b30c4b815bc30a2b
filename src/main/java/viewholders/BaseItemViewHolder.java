package viewholders;

import android.view.View;

import app.recycler.BaseViewHolder;

public class BaseItemViewHolder extends BaseViewHolder {
    public BaseItemViewHolder(View itemView) {
        super(itemView);
    }

    // Position of the item in its adapter.
    public int getItemPosition() {
        return getBindingAdapterPosition();
    }
}
