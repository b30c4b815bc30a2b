package dramagrid;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.common.ui.view.AspectRatioImageView;

/** The view holder of a drama grid cell; its adapter fills in the views. */
public final class DramaGridHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView episodesCount;
    public AspectRatioImageView thumbnail;
    public TextView category;
    public TextView dot;
    public TextView dubbed;

    public DramaGridHolder(View itemView) {
        super(itemView);
    }
}
