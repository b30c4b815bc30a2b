package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telterel.activities.DRFavoritesActivity;
import com.telterel.model.MyIxdaTra;

import java.util.ArrayList;

import one.drama.shorts.R;

/**
 * Grid of favorite plays. In edit mode each cell shows whether it is selected.
 */
public final class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.PlayHolder> {
    public final DRFavoritesActivity activity;
    public ArrayList<MyIxdaTra> items;
    public boolean editMode = false;
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(MyIxdaTra item, int position);
    }

    public FavoritesAdapter(DRFavoritesActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public PlayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_telterel_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(PlayHolder holder, int position) {
        MyIxdaTra item = items.get(position);
        holder.title.setText(item.title);
        if (item.coverUrl != null) {
            Glide.with(activity).load(item.coverUrl).into(holder.thumbnail);
        }
        holder.select.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.select.setSelected(item.selected);
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item, holder.getBindingAdapterPosition());
            }
        });
    }

    public static final class PlayHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageView select;
        public final TextView title;

        public PlayHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            select = itemView.findViewById(R.id.iv_select);
            title = itemView.findViewById(R.id.tv_title);
        }
    }
}
