/*
 * Binds the favorites grid of DramaFavoritesActivity. Each DramaItem in items becomes a card with
 * a title, an episode subtitle, its first tag and a thumbnail; the adapter also supplies a footer
 * and an ad holder. In edit mode each card shows a selection icon, ticked when the item id is in
 * the inherited selectedIds set. clearSelections and both bind paths reach that selection state
 * only under selectionLock. Icon-only refreshes are sent with the "payload_check" payload, so the
 * card is not fully rebound.
 */
package app.ixdatra.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.DelegatingAdapter;
import app.drama.ui.SwitchClickListener;
import app.listeners.ViewLongClickHandler;
import app.lifecycle.AppLogger2;
import app.model.Actor;
import app.model.DramaItem;
import app.push.SwitchingCallback;
import app.recycler.BaseFooterViewHolder;
import app.recycler.BaseMultiAdapter;
import app.recycler.BaseViewHolder;
import app.ui.thumbnail.CoreUiUtils;
import app.view.ViewInflater;
import com.telterel.core.ui.activity.DramaFavoritesActivity;
import com.welvelix.common.ui.view.AspectRatioImageView;

import java.util.ArrayList;
import java.util.List;

import one.drama.shorts.R;

public final class FavoritesAdapter extends BaseMultiAdapter {

    public static final AppLogger2 LOG = new AppLogger2("DRFavoritesAdapter");
    public final DramaFavoritesActivity activity;
    /**
     * Raw list of DramaItem, so every reader casts its elements; a null list counts as zero data
     * rows instead of throwing.
     */
    public ArrayList items;
    /**
     * exitEditMode casts this object's delegate to DramaFavoritesActivity to refresh the selection
     * UI, and skips that step while it is null.
     */
    public DelegatingAdapter host;
    /**
     * Decides on every bind whether the selection icon is shown; exitEditMode clears it and then
     * rebinds all cards with the payload.
     */
    public boolean isInEditMode = false;
    /**
     * Passed to CoreUiUtils.setAspectRatio for every cover.
     */
    public int viewMode = 2;

    public FavoritesAdapter(DramaFavoritesActivity activity) {
        this.activity = activity;
        // Stable ids keep a card's identity across updates; they come from getDataItemId, the hash
        // of the item's id string.
        setHasStableIds(true);
    }

    @Override
    public int getDataCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public long getDataItemId(int position) {
        // Items with equal id strings get the same stable id; position is expected to index items
        // directly.
        return ((DramaItem) items.get(position)).getId().hashCode();
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        // The cast holds because onCreateFooterViewHolder always creates a TitleViewHolder.
        TitleViewHolder viewHolder1 = (TitleViewHolder) holder;
        viewHolder1.titleView.setText(R.string.dr_no_more_data);
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThumbnailViewHolder viewHolder = (ThumbnailViewHolder) holder;
        Context context = this.activity;
        DramaItem item = (DramaItem) items.get(position);
        TextView titleView = viewHolder.titleView;
        AspectRatioImageView cover = viewHolder.cover;
        TextView durationView = viewHolder.durationView;
        TextView subtitleView = viewHolder.subtitleView;
        ImageView imageView = viewHolder.playIcon;
        titleView.setText(item.getTitle());
        // Both branches show the episode count when currentEpisode is -1. For example, with 20
        // episodes and no current episode, the text is built from 20 and 20.
        if (item.isDubbed()) {
            int epNo = item.currentEpisode;
            int position1 = epNo == -1 ? item.getEpisodeCount() : epNo;
            String subtitleStr = activity.getString(R.string.current_episode_slash_total_dubbed, position1, item.getEpisodeCount());
            SpannableString spanStr = new SpannableString(subtitleStr);
            // The colour span starts two characters after the first "·", skipping the dot and the
            // character after it, and runs to the end. With the dot at index 5, indices 7 onward
            // are coloured.
            int dotIndex = subtitleStr.indexOf("·");
            ForegroundColorSpan color = new ForegroundColorSpan(activity.getColor(R.color.primary_color));
            spanStr.setSpan(color, dotIndex + 2, subtitleStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            subtitleView.setText(spanStr);
        } else {
            int epNo = item.currentEpisode;
            int position1 = epNo == -1 ? item.getEpisodeCount() : epNo;
            subtitleView.setText(activity.getString(R.string.current_episode_slash_total, position1, item.getEpisodeCount()));
        }

        // Holders are recycled, so the icon's visibility is set on every bind rather than only
        // when edit mode is on.
        if (isInEditMode) {
            LOG.debug("onBindDataViewHolder, mIsInEditMode: true, dataPosition: " + position);
            imageView.setVisibility(View.VISIBLE);
            String itemId = item.getId();
            boolean selected;
            // The read happens under selectionLock, the same lock clearSelections holds while
            // emptying selectedIds.
            synchronized (selectionLock) {
                selected = selectedIds.contains(itemId);
            }
            if (selected) {
                imageView.setImageResource(R.drawable.dr_icon_selected);
            } else {
                imageView.setImageResource(R.drawable.dr_icon_unselected_white);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
        // The capitalised name of the first tag fills the category label; an item with no tags
        // hides the label.
        if (!item.getTags().isEmpty()) {
            CoreUiUtils.setAutoWidthText(durationView, CoreUiUtils.capitalizeFirst(((Actor) item.getTags().get(0)).getName()));
        } else {
            durationView.setVisibility(View.GONE);
        }
        // viewMode sets the cover's aspect ratio before the thumbnail is loaded into it.
        CoreUiUtils.setAspectRatio(cover, viewMode);
        CoreUiUtils.loadThumbnail(context, cover, item);
    }

    @Override
    public void onBindDataViewHolder(BaseViewHolder holder, int position, List payloads) {
        // An empty payload list means a full rebind. Otherwise only "payload_check" payloads are
        // acted on, refreshing the selection icon without touching the text or the thumbnail; any
        // other payload is ignored.
        if (payloads.isEmpty()) {
            onBindDataViewHolder(holder, position);
        } else {
            for (Object payload : payloads) {
                if (payload.equals("payload_check")) {
                    ThumbnailViewHolder viewHolder = (ThumbnailViewHolder) holder;
                    LOG.debug("onBindDataViewHolder with payloads, mIsInEditMode: " + isInEditMode + ", dataPosition: " + position);
                    if (isInEditMode) {
                        viewHolder.playIcon.setVisibility(View.VISIBLE);
                        // The id is read fresh from items at this position and checked under
                        // selectionLock, as in the full bind.
                        String itemId = ((DramaItem) items.get(position)).getId();
                        boolean selected;
                        synchronized (selectionLock) {
                            selected = selectedIds.contains(itemId);
                        }
                        if (selected) {
                            viewHolder.playIcon.setImageResource(R.drawable.dr_icon_selected);
                        } else {
                            viewHolder.playIcon.setImageResource(R.drawable.dr_icon_unselected_white);
                        }
                    } else {
                        viewHolder.playIcon.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public BaseFooterViewHolder onCreateFooterViewHolder(ViewGroup parent) {
        // The footer reuses the bottom-loading layout; onBindFooterViewHolder sets its tv_loading
        // text to the no-more-data string.
        View view = ViewInflater.inflate(parent, R.layout.item_telterel_bottom_loading, parent, false);
        TitleViewHolder holder = new TitleViewHolder(view);
        holder.titleView = view.findViewById(R.id.tv_loading);
        return holder;
    }

    @Override
    public AdViewHolder onCreateAdViewHolder(ViewGroup parent) {
        View view = ViewInflater.inflate(parent, R.layout.item_telterel_list_ad, parent, false);
        return new AdViewHolder(view, 0);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.item_telterel_grid, parent, false);
        ThumbnailViewHolder holder = new ThumbnailViewHolder(view);
        holder.cover = view.findViewById(R.id.iv_thumbnail);
        holder.playIcon = view.findViewById(R.id.iv_select);
        holder.titleView = view.findViewById(R.id.tv_title);
        holder.subtitleView = view.findViewById(R.id.tv_episodes_count);
        holder.durationView = view.findViewById(R.id.tv_category);
        // Click and long-click listeners are attached once per created holder and receive the
        // holder rather than an item, so they stay in place when the holder is recycled.
        view.setOnClickListener(new SwitchClickListener(holder, 18));
        view.setOnLongClickListener(new ViewLongClickHandler(holder, 5));
        return holder;
    }

    /**
     * The flag is cleared before clearSelections so that its payload rebind already hides the
     * icons. A second rebind follows, and the host activity then refreshes its selection state
     * when host is set.
     */
    public void exitEditMode() {
        isInEditMode = false;
        clearSelections();
        notifyItemRangeChanged(0, getItemCount(), "payload_check");
        if (host != null) {
            ((DramaFavoritesActivity) host.delegate).refreshSelectionState();
        }
    }

    /**
     * Clears selectedIds, selectedItems and selectedPositions together under selectionLock, so no
     * bind sees them half-cleared. The selection listener's activity is told while the lock is
     * still held. The rebind is issued after the lock is released.
     */
    public void clearSelections() {
        synchronized (selectionLock) {
            selectedIds.clear();
            selectedItems.clear();
            selectedPositions.clear();
            SwitchingCallback callback = this.selectionListener;
            if (callback != null) {
                ((DramaFavoritesActivity) callback.payload).refreshSelectionState();
            }
        }
        notifyItemRangeChanged(0, getItemCount(), "payload_check");
    }

}
