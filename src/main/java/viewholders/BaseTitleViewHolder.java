package viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the list's item view holders. */
public abstract class BaseTitleViewHolder extends RecyclerView.ViewHolder {
    public BaseTitleViewHolder(View itemView) {
        super(itemView);
    }
}
