package viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list item holder whose content can be reset to its unselected look. */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public interface Content {
        void reset();
    }

    public final Content content;

    public ItemViewHolder(View itemView, Content content) {
        super(itemView);
        this.content = content;
    }
}
