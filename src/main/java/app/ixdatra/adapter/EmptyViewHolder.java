/*
 * Holds an empty row and has no views or behaviour of its own.
 */
package app.ixdatra.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * empty view holder
 */

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
