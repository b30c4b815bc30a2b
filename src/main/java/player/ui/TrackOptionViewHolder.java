package player.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the player controls' settings list. */
public class TrackOptionViewHolder extends RecyclerView.ViewHolder {
    public final TrackSelectionDialogFragment host;

    public TrackOptionViewHolder(TrackSelectionDialogFragment host, View itemView) {
        super(itemView);
        this.host = host;
    }
}
