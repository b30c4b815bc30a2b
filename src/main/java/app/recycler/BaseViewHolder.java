package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Holder of one data item of a BaseMultiAdapter.
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
