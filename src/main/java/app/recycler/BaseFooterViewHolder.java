package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Holder of the footer row of a BaseMultiAdapter.
public class BaseFooterViewHolder extends RecyclerView.ViewHolder {
    public BaseFooterViewHolder(View itemView) {
        super(itemView);
    }
}
