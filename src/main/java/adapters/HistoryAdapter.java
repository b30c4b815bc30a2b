package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telterel.activities.DRHistoryActivity;
import com.telterel.model.MyIxdaTra;

import java.util.ArrayList;

import one.drama.shorts.R;

/**
 * Single-column list of watched plays.
 */
public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.PlayHolder> {
    public final DRHistoryActivity activity;
    public ArrayList<MyIxdaTra> items;
    public OnItemClickListener itemClickListener;

    /** Taps on a row and on its delete icon; both do nothing unless overridden. */
    public interface OnItemClickListener {
        default void onItemClick(MyIxdaTra item, int position) {
        }

        default void onDeleteClick(MyIxdaTra item, int position) {
        }
    }

    public HistoryAdapter(DRHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public PlayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PlayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dr_item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(PlayHolder holder, int position) {
        MyIxdaTra item = items.get(position);
        holder.title.setText(item.title);
        holder.episodes.setText(String.valueOf(item.episodeCount));
        if (item.coverUrl != null) {
            Glide.with(activity).load(item.coverUrl).into(holder.thumbnail);
        }
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item, holder.getBindingAdapterPosition());
            }
        });
        holder.delete.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onDeleteClick(item, holder.getBindingAdapterPosition());
            }
        });
    }

    public static final class PlayHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageView delete;
        public final TextView title;
        public final TextView episodes;

        public PlayHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_history_thumbnail);
            delete = itemView.findViewById(R.id.iv_history_delete);
            title = itemView.findViewById(R.id.tv_history_title);
            episodes = itemView.findViewById(R.id.tv_current_episodes);
        }
    }
}
