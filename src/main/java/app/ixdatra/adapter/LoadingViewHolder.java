/*
 * Holds a loading row and adds no state or behaviour.
 */
package app.ixdatra.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public LoadingViewHolder(View view) {
        super(view);
    }
}
