package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.thumbnail.CoreUiUtils;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.welvelix.common.ui.view.AspectRatioImageView;
import com.telterel.activities.DRSearchActivity;

import java.util.ArrayList;

import one.drama.shorts.R;

/**
 * Grid of the popular dramas shown before a search, numbered from 1. While loading it shows
 * placeholder cells.
 */
public final class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_LOADING = 0;
    public static final int TYPE_DRAMA = 1;

    public final DRSearchActivity activity;
    public ArrayList items;
    public boolean loading = true;
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(ShortPlay drama, int position);
    }

    public SearchHistoryAdapter(DRSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        if (loading) {
            return items == null || items.isEmpty() ? 1 : items.size();
        }
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return loading ? TYPE_LOADING : TYPE_DRAMA;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LOADING) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.dr_item_hot_search_loading, parent, false)) {};
        }
        return new DramaHolder(inflater.inflate(R.layout.dr_item_hot_search_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof DramaHolder)) {
            return;
        }
        DramaHolder dramaHolder = (DramaHolder) holder;
        ShortPlay drama = (ShortPlay) items.get(position);
        dramaHolder.number.setText(String.valueOf(position + 1));
        dramaHolder.title.setText(drama.title);
        Glide.with(activity).load(drama.coverImage).into(dramaHolder.thumbnail);
        dramaHolder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(drama, holder.getBindingAdapterPosition());
            }
        });
    }

    public static final class DramaHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView number;
        public final TextView title;

        public DramaHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            // covers are 3:4, like the app's other drama grids
            CoreUiUtils.setAspectRatio((AspectRatioImageView) thumbnail, 2);
            number = itemView.findViewById(R.id.tv_no);
            title = itemView.findViewById(R.id.tv_title);
        }
    }
}
