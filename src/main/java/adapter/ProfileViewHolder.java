package adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch4.MultiTypeAdapter;
import app.drama.ui.SwitchClickListener;
import com.welvelix.common.ui.view.AspectRatioImageView;

import one.drama.shorts.R;

/**
 * A drama card in the profile lists (item_telterel_grid): cover, title, episode count and badge.
 * A click opens the drama.
 */
public class ProfileViewHolder extends RecyclerView.ViewHolder {

    public final MultiTypeAdapter adapter;
    public final View cardLayout;
    public final View infoLayout;
    public final AspectRatioImageView coverImage;
    public final TextView titleText;
    public final TextView episodesText;
    public final View badgeView;
    public final View badgeIconView;

    public ProfileViewHolder(MultiTypeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.cardLayout = itemView;
        this.coverImage = itemView.findViewById(R.id.iv_thumbnail);
        this.titleText = itemView.findViewById(R.id.tv_title);
        this.episodesText = itemView.findViewById(R.id.tv_episodes_count);
        this.badgeView = itemView.findViewById(R.id.tv_dubbed);
        this.badgeIconView = itemView.findViewById(R.id.iv_select);
        View category = itemView.findViewById(R.id.tv_category);
        this.infoLayout = category != null ? (View) category.getParent() : null;
        itemView.setOnClickListener(new SwitchClickListener(this, 21));
    }
}
