package app.slider;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** A slider page showing one drama thumbnail. */
public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ThumbnailViewHolder(View itemView) {
        super(itemView);
    }
}
