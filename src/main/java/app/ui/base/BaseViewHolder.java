package app.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the list adapters' view holders. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
