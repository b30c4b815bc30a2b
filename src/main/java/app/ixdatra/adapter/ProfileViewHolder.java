package app.ixdatra.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.common.ui.view.AspectRatioImageView;

import app.dispatch4.MultiTypeAdapter;
import one.drama.shorts.R;

/**
 * A drama card (item_telterel_grid); position is the one-based episode or item number it shows.
 */
public final class ProfileViewHolder extends RecyclerView.ViewHolder {
    public final MultiTypeAdapter adapter;
    public final View cardLayout;
    public final AspectRatioImageView coverImage;
    public final View badgeIconView;
    public final View badgeView;
    public final TextView titleText;
    public final TextView episodesText;
    public final View infoLayout;
    public int position;

    public ProfileViewHolder(MultiTypeAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.cardLayout = view;
        this.coverImage = view.findViewById(R.id.iv_thumbnail);
        this.badgeIconView = view.findViewById(R.id.iv_select);
        this.badgeView = view.findViewById(R.id.tv_dubbed);
        this.titleText = view.findViewById(R.id.tv_title);
        this.episodesText = view.findViewById(R.id.tv_episodes_count);
        View category = view.findViewById(R.id.tv_category);
        this.infoLayout = category != null ? (View) category.getParent() : null;
    }
}
