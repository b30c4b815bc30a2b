package app.ixdatra.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.common.ui.view.AspectRatioImageView;

import java.util.ArrayList;
import java.util.List;

import app.lifecycle.AppLogger2;
import app.model.DramaItem;
import app.model.RankingItem;
import app.ui.base.BaseViewHolder;
import app.ui.thumbnail.CoreUiUtils;
import dramaitem.DramaItemListener;
import one.drama.shorts.R;
import v2.ViewInflater;

/**
 * The drama feed of a shorts list: an optional slides row, an optional category header, then the
 * dramas in a grid with ad slots from adPosition on, one every adInterval items. The rankings
 * group hands its two lists as dataList and slidesList: one slides row pages them.
 * View types: 0 drama, 1 category header, 2 ad slot, 5 slides.
 */
public class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final AppLogger2 LOG = new AppLogger2("HomeFlowAdapter");
    public static final int TYPE_DRAMA = 0;
    public static final int TYPE_CATEGORY = 1;
    public static final int TYPE_AD = 2;
    public static final int TYPE_SLIDES = 5;

    public final Context context;
    public DramaItemListener itemListener;
    public List dataList = new ArrayList();
    public List slidesList;
    public Object pendingData;
    public Object pendingState;
    public int spanCount;
    public boolean showCategory;
    public boolean dataChanged;
    public int adPosition = -1;
    public int adCount;
    public int adInterval;
    public String adScene;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    public final boolean hasCategoryHeader() {
        return showCategory;
    }

    public final boolean hasSlides() {
        return slidesList != null && !slidesList.isEmpty();
    }

    /** Grid rows of dataList: none when it holds ranking rows, which the slides row pages instead. */
    public final int gridCount() {
        return !dataList.isEmpty() && dataList.get(0) instanceof RankingItem ? 0 : dataList.size();
    }

    public final int headerCount() {
        return (hasSlides() ? 1 : 0) + (hasCategoryHeader() ? 1 : 0);
    }

    /**
     * Reserves ad slots: the first at list position firstPosition, then one every interval items,
     * as many as fit in the data.
     */
    public final void insertAds(int firstPosition, int interval, String scene) {
        this.adPosition = firstPosition;
        this.adInterval = interval;
        this.adScene = scene;
        int count = 0;
        int total = headerCount() + gridCount();
        for (int position = firstPosition; interval > 0 && position <= total + count; position += interval) {
            count++;
        }
        this.adCount = count;
    }

    public final boolean isAdPosition(int position) {
        if (adPosition < 0 || adCount <= 0 || position < adPosition) {
            return false;
        }
        int offset = position - adPosition;
        return adInterval > 0 ? offset % adInterval == 0 && offset / adInterval < adCount : offset == 0;
    }

    /** The index in dataList shown at the adapter position. */
    public final int dataIndexOf(int position) {
        int index = position - headerCount();
        if (adPosition >= 0 && adCount > 0 && position > adPosition) {
            int adsBefore = adInterval > 0 ? Math.min(adCount, (position - adPosition - 1) / adInterval + 1) : 1;
            index -= adsBefore;
        }
        return index;
    }

    @Override
    public int getItemCount() {
        return headerCount() + gridCount() + adCount;
    }

    @Override
    public int getItemViewType(int position) {
        if (hasSlides() && position == 0) {
            return TYPE_SLIDES;
        }
        if (hasCategoryHeader() && position == (hasSlides() ? 1 : 0)) {
            return TYPE_CATEGORY;
        }
        if (isAdPosition(position)) {
            return TYPE_AD;
        }
        return TYPE_DRAMA;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public BaseViewHolder createItemHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_DRAMA:
                return new DramaViewHolder(ViewInflater.inflate(parent, R.layout.item_telterel_grid, parent, false));
            case TYPE_AD:
                return new SlotViewHolder(ViewInflater.inflate(parent, R.layout.item_telterel_list_ad, parent, false));
            default:
                return new SlotViewHolder(new FrameLayout(parent.getContext()));
        }
    }

    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof DramaViewHolder)) {
            return;
        }
        int index = dataIndexOf(position);
        if (index < 0 || index >= dataList.size()) {
            return;
        }
        DramaViewHolder dramaHolder = (DramaViewHolder) holder;
        DramaItem item = (DramaItem) dataList.get(index);
        dramaHolder.title.setText(item.getTitle());
        dramaHolder.episodesCount.setText(context.getString(R.string.total_episodes_count, item.getEpisodeCount()));
        int dubbedVisibility = item.isDubbed() ? View.VISIBLE : View.GONE;
        dramaHolder.dot.setVisibility(dubbedVisibility);
        dramaHolder.dubbed.setVisibility(dubbedVisibility);
        CoreUiUtils.setAspectRatio(dramaHolder.thumbnail, 2);
        CoreUiUtils.loadThumbnail(context, dramaHolder.thumbnail, item);
        holder.itemView.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onItemClick(item, index);
            }
        });
    }

    public static final class DramaViewHolder extends BaseViewHolder {
        public final AspectRatioImageView thumbnail;
        public final ImageView select;
        public final TextView title;
        public final TextView episodesCount;
        public final TextView category;
        public final TextView dot;
        public final TextView dubbed;

        public DramaViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.iv_thumbnail);
            select = view.findViewById(R.id.iv_select);
            title = view.findViewById(R.id.tv_title);
            episodesCount = view.findViewById(R.id.tv_episodes_count);
            category = view.findViewById(R.id.tv_category);
            dot = view.findViewById(R.id.tv_dot);
            dubbed = view.findViewById(R.id.tv_dubbed);
        }
    }

    /** A slot filled by others (ads, slides) or left empty. */
    public static final class SlotViewHolder extends BaseViewHolder {
        public SlotViewHolder(View view) {
            super(view);
        }
    }
}
