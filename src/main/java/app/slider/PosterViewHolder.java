/*
 * Wraps one list item view and exposes an imageView field that the constructor does not assign.
 */
package app.slider;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class PosterViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public PosterViewHolder(View view) {
        super(view);
    }
}
