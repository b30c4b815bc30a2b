package player.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import one.drama.shorts.R;

/** A row of the player's option list: its label and the check shown on the selected row. */
public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final View checkIcon;

    public OptionViewHolder(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.exo_text);
        checkIcon = itemView.findViewById(R.id.exo_check);
    }
}
