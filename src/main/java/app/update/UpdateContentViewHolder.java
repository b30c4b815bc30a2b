/*
 * Row holder for the update-notes list that keeps the text view each row's content is written to.
 */
package app.update;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import one.drama.shorts.R;

public final class UpdateContentViewHolder extends RecyclerView.ViewHolder {
    public final TextView contentView;

    public UpdateContentViewHolder(View itemView) {
        super(itemView);

        contentView = itemView.findViewById(R.id.tv_list_item_update_content);
        ImageView dotView = itemView.findViewById(R.id.dot_view);
    }
}
