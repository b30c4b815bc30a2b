package app.ixdatra.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import controller.DramaRankingsController;

/**
 * A drama of the shorts rankings row; adapter.controller opens it.
 */
public final class ShortsViewHolder extends RecyclerView.ViewHolder {
    public final Owner adapter;

    /** The adapter of the row; its controller opens a drama. */
    public abstract static class Owner extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public DramaRankingsController controller;
    }

    public ShortsViewHolder(Owner adapter, View view) {
        super(view);
        this.adapter = adapter;
    }

    public final int getItemPosition() {
        return getBindingAdapterPosition();
    }
}
