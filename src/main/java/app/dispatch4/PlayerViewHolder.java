/*
 * Holds one full-page drama player row plus the 1-based episode number and cover URL set at bind
 * time.
 */
package app.dispatch4;

import androidx.recyclerview.widget.RecyclerView;

import app.drama.player.DramaPlayerView;

public final class PlayerViewHolder extends RecyclerView.ViewHolder {

    public final DramaPlayerView player;
    public int position;
    public String title;

    public PlayerViewHolder(DramaPlayerView player) {
        super(player);
        this.player = player;
    }
}
