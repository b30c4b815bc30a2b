package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import app.lifecycle.AppLogger2;
import app.model.DramaItem;

/**
 * The drama list of the rankings tab: most-trending and top-rated lists under their headers, an
 * empty view when neither has items.
 */
public class DramaListFragment extends Fragment {
    public static final AppLogger2 logger = new AppLogger2("DramaListFragment");

    public GroupItem currentGroup;
    public final RankingsAdapter adapter = new RankingsAdapter();
    public RecyclerView listView;
    public TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        listView = new RecyclerView(inflater.getContext());
        listView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        listView.setAdapter(adapter);
        root.addView(listView, new FrameLayout.LayoutParams(-1, -1));
        emptyView = new TextView(inflater.getContext());
        emptyView.setVisibility(View.GONE);
        root.addView(emptyView, new FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER));
        return root;
    }

    public void setEmptyViewVisible(boolean visible) {
        if (emptyView != null) {
            emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (listView != null) {
            listView.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    public void showNoData() {
        adapter.trendingList = Collections.emptyList();
        adapter.topRatedList = Collections.emptyList();
        adapter.notifyDataSetChanged();
        setEmptyViewVisible(true);
    }

    /** The selected category group. */
    public static final class GroupItem {
        public final Group group;

        public GroupItem(Group group) {
            this.group = group;
        }
    }

    /** A category group: its id and type (3: rankings). */
    public static final class Group {
        public final String id;
        public final int type;

        public Group(String id, int type) {
            this.id = id;
            this.type = type;
        }

        public String idText() {
            return String.valueOf(id);
        }
    }

    /** The trending list, then the top-rated list, one title per row. */
    public static final class RankingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Object trendingHeader;
        public Object topRatedHeader;
        public int expandedCount;
        public boolean expanded;
        public int selectedPosition = -1;
        public int scrollOffset;
        public List<?> trendingList = Collections.emptyList();
        public List<?> topRatedList = Collections.emptyList();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object item = position < trendingList.size() ? trendingList.get(position) : topRatedList.get(position - trendingList.size());
            ((TextView) holder.itemView).setText(item instanceof DramaItem ? ((DramaItem) item).getTitle() : String.valueOf(item));
        }

        @Override
        public int getItemCount() {
            return trendingList.size() + topRatedList.size();
        }
    }
}
