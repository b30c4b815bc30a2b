package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.telterel.activities.DRSearchActivity;
import com.telrazo.activities.DramaPlayActivity;

import java.util.ArrayList;

import items.ShortPlayInfo;

import one.drama.shorts.R;

/**
 * Grid of search results. While loading it holds placeholder cells, one per column. A tapped drama
 * opens in the play screen.
 */
public final class SearchSuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_LOADING = 0;
    public static final int TYPE_DRAMA = 1;

    public final DRSearchActivity activity;
    public ArrayList<ShortPlayInfo> items;
    public boolean loading;

    public SearchSuggestionAdapter(DRSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return loading || items.get(position).isPlaceholder() ? TYPE_LOADING : TYPE_DRAMA;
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
        ShortPlay drama = items.get(position).shortPlay;
        dramaHolder.title.setText(drama.title);
        Glide.with(activity).load(drama.coverImage).into(dramaHolder.thumbnail);
        dramaHolder.itemView.setOnClickListener(view -> DramaPlayActivity.start(activity, String.valueOf(drama.id), "search"));
    }

    public static final class DramaHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView title;

        public DramaHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            title = itemView.findViewById(R.id.tv_title);
        }
    }
}
