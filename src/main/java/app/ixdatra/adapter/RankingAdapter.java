package app.ixdatra.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapter.RankingsSection;
import one.drama.shorts.R;
import v2.ViewInflater;

/**
 * Rows of one rankings tab; a click goes to rankingsListener.
 */
public class RankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items = new ArrayList();
    public RankingsListener rankingsListener;

    /** Listener of a rankings section; section holds the controller that opens a drama. */
    public static class RankingsListener {
        public final RankingsSection section;

        public RankingsListener(RankingsSection section) {
            this.section = section;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RankingViewHolder(this, ViewInflater.inflate(parent, R.layout.dr_item_ranking_content, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
