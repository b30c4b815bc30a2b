/*
 * Binds the viewing-history list of DramaHistoryActivity. Each DramaItem in items becomes a row
 * with a title, an episode subtitle, a watched percentage, a progress bar and a thumbnail sized by
 * spanCount. Each bind gives the row and its delete button fresh HistoryItemClickListeners that
 * carry the item: action 1 for the row and 0 for the button. The button's action reaches the
 * presenter through the controller field. A footer with the no-more-data text and an ad holder
 * complete the list.
 */
package app.ixdatra.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.LogFormatter;
import app.history.HistoryController;
import app.misc.DimensionUtils;
import app.model.DramaItem;
import app.recycler.BaseFooterViewHolder;
import app.recycler.BaseListAdapter;
import app.recycler.BaseViewHolder;
import app.ui.thumbnail.CoreUiUtils;
import app.view.ViewInflater;
import com.telterel.core.ui.activity.DramaHistoryActivity;
import com.welvelix.common.ui.view.AspectRatioImageView;
import com.welvelix.common.ui.view.HorizontalProgressBar;

import java.util.List;

import one.drama.shorts.R;

public final class HistoryAdapter extends BaseListAdapter {
    
    public final DramaHistoryActivity activity;
    /**
     * HistoryItemClickListener reads this for the delete action; while it is null that action does
     * nothing.
     */
    public HistoryController controller;
    /**
     * Raw list of DramaItem; a null list counts as no data rows.
     */
    public List items;
    /**
     * A value of 1 gives a 112dp-wide thumbnail and any other value 63dp; the value is also passed
     * on as the aspect-ratio mode.
     */
    public int spanCount = 2;

    public HistoryAdapter(DramaHistoryActivity activity) {
        this.activity = activity;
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
        // A null list or an out-of-range position yields RecyclerView.NO_ID instead of throwing.
        if (items == null || position < 0 || position >= items.size()) {
            return RecyclerView.NO_ID;
        }
        return ((DramaItem) items.get(position)).getId().hashCode();
    }

    @Override
    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {
        // onCreateFooterViewHolder always returns a LoadingFooterViewHolder, which this cast
        // relies on.
        LoadingFooterViewHolder viewHolder1 = (LoadingFooterViewHolder) holder;
        viewHolder1.textView.setText(R.string.dr_no_more_data);
    }

    @Override
    public void onBindDataViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        DramaItem item = (DramaItem) items.get(position);
        TextView titleView = viewHolder.titleView;
        HorizontalProgressBar progressBar = viewHolder.progressBar;
        TextView subTitleView = viewHolder.episodesView;
        AspectRatioImageView imageView = viewHolder.thumbnail;
        titleView.setText(item.getTitle());
        // A currentEpisode of -1 is shown as the last episode, and 0 is shown as episode 1. For
        // example, -1 with 12 episodes shows 12 of 12 and 100%.
        int episode = item.currentEpisode;
        int videoNo = episode == -1 ? item.getEpisodeCount() : episode;
        String subTitle;
        if (item.isDubbed()) {
            int position1 = videoNo == 0 ? 1 : videoNo;
            subTitle = activity.getString(R.string.current_episode_slash_total_dubbed, position1, item.getEpisodeCount());
            SpannableString spanStr = new SpannableString(subTitle);
            // The primary colour covers everything from two characters after the first "·" to the
            // end of the string.
            int index = subTitle.indexOf("·");
            ForegroundColorSpan color = new ForegroundColorSpan(activity.getColor(R.color.primary_color));
            spanStr.setSpan(color, index + 2, subTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            subTitleView.setText(spanStr);
        } else {
            subTitle = activity.getString(R.string.current_episode_slash_total, videoNo == 0 ? 1 : videoNo, item.getEpisodeCount());
            subTitleView.setText(subTitle);
        }

        int videoNo1 = videoNo == 0 ? 1 : videoNo;
        // The percentage uses float division and is truncated: episode 5 of 12 gives 41.66…, shown
        // as "41%". The bar below uses integer math, 500 / 12 = 41, which matches here.
        int progress = (int) ((float) videoNo1 / item.getEpisodeCount() * 100);
        String progressText = LogFormatter.concat(new StringBuilder(), progress, "%");
        viewHolder.progressPercent.setText(progressText);
        // The width is written into the existing layout params: 112dp for spanCount 1, 63dp for
        // every other value.
        if (spanCount == 1) {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = DimensionUtils.dpToPx(112);
        } else {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = DimensionUtils.dpToPx(63);
        }
        CoreUiUtils.setAspectRatio(imageView, spanCount);
        CoreUiUtils.loadThumbnail(this.activity, imageView, item);
        // Listeners are recreated on every bind because they hold the item, so a recycled row
        // never acts on the item it showed before.
        viewHolder.deleteButton.setOnClickListener(new HistoryItemClickListener(this, item, 0));
        progressBar.setUseRoundRect(true);
        // Progress as an integer percentage; for example, episode 3 of 12 gives 300 / 12 = 25.
        progressBar.setProgress(videoNo1 * 100 / item.getEpisodeCount());
        viewHolder.itemView.setOnClickListener(new HistoryItemClickListener(this, item, 1));
    }

    @Override
    public AdViewHolder onCreateAdViewHolder(ViewGroup parent) {
        View view = ViewInflater.inflate(parent, R.layout.item_telterel_list_ad, parent, false);
        return new AdViewHolder(view, 1);
    }

    @Override
    public BaseFooterViewHolder onCreateFooterViewHolder(ViewGroup parent) {
        View view = ViewInflater.inflate(parent, R.layout.item_telterel_bottom_loading, parent, false);
        LoadingFooterViewHolder holder = new LoadingFooterViewHolder(view);
        holder.textView = view.findViewById(R.id.tv_loading);
        return holder;
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Only view lookups happen here; all listeners are attached on bind because they depend on
        // the bound item.
        View itemHisAddEps = ViewInflater.inflate(parent, R.layout.dr_item_history, parent, false);
        HistoryViewHolder holder = new HistoryViewHolder(itemHisAddEps);
        holder.thumbnail = itemHisAddEps.findViewById(R.id.iv_history_thumbnail);
        holder.progressPercent = itemHisAddEps.findViewById(R.id.tv_play_progress_percent);
        holder.titleView = itemHisAddEps.findViewById(R.id.tv_history_title);
        holder.episodesView = itemHisAddEps.findViewById(R.id.tv_current_episodes);
        holder.progressBar = itemHisAddEps.findViewById(R.id.hpb_play_progress);
        holder.deleteButton = itemHisAddEps.findViewById(R.id.iv_history_delete);
        return holder;
    }

}
