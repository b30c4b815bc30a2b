package player.controls;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the player controls' option lists. */
public class PlaybackOptionViewHolder extends RecyclerView.ViewHolder {
    public final PlaybackFragment host;

    public PlaybackOptionViewHolder(PlaybackFragment host, View itemView) {
        super(itemView);
        this.host = host;
    }
}
