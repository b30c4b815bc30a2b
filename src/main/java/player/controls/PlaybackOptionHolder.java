package player.controls;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the player controls' settings list. */
public class PlaybackOptionHolder extends RecyclerView.ViewHolder {
    public final PlaybackFragment host;

    public PlaybackOptionHolder(PlaybackFragment host, View itemView) {
        super(itemView);
        this.host = host;
    }
}
