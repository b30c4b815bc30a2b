/*
 * Backs the page list of a short-play detail screen. reloadData builds one item per episode, or a
 * single item when playSingleItem is set, and onCreateViewHolder makes an ad holder or an episode
 * holder and records each one. onItemShown picks the recorded holder at the reported position as
 * the one current player, and the pause, resume, mute, speed, resolution and similar calls go only
 * to that holder. Later episode details and behavior data are patched into the items in place and
 * announced with change notifications, and destroy releases every recorded holder.
 */
package com.bytedance.sdk.shortplay.internal.detail;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import one.drama.shorts.R;
import com.bytedance.sdk.shortplay.api.EpisodeData;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.internal.DataApi;
import com.bytedance.sdk.shortplay.internal.EpisodePlayData;
import com.ss.ttvideoengine.Resolution;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 详情页视频适配器
 */
public class PlayPageAdapter extends RecyclerView.Adapter {
    private static final String TAG = "PSSDK.PlayPageAdapter";

    /**
     * In the normal mode, position i starts out holding episode i + 1, so episode lookups begin
     * scanning at index - 1.
     */
    private final List<DrawItemData> dataList = new ArrayList<>();
    /**
     * Every holder created here, kept so onItemShown can find the one bound at a position and
     * destroy can release them all; entries are removed only by destroy.
     */
    private final List<DrawItemVH> viewHolders = new ArrayList<>();
    private DrawItemVH currentPlayViewHolder;
    /**
     * -1 means no page has been reported yet.
     */
    private int currentPlayPosition = -1;
    private boolean mTextVisible = true;
    private final PSSDK.DetailPageConfig detailPageConfig;
    private final IxdaTraDetailPageInnerListener detailPageListener;

    public PlayPageAdapter(
            ShortPlay data,
            PSSDK.DetailPageConfig config,
            IxdaTraDetailPageInnerListener detailPageListener
    ) {
        this.detailPageConfig = config;
        this.detailPageListener = detailPageListener;
        // Must come after detailPageConfig is assigned, because reloadData reads it; no notify is
        // needed since the adapter cannot be attached yet.
        reloadData(data);
    }

    public void destroy() {
        for (DrawItemVH viewHolder : viewHolders) {
            viewHolder.destroy();
        }
        viewHolders.clear();
        currentPlayViewHolder = null;
        // Reset so a later onItemShown for any position is not ignored as a repeat.
        currentPlayPosition = -1;
    }

    /**
     * Returns -1 for an index of 0 or less, or when no episode item with that index sits at or
     * after position index - 1. Items added by insertData only push episodes to later positions,
     * hence the forward scan; e.g. with one item inserted at 0, episode 3 is found at position 3
     * on the second check.
     */
    public int findPositionByEpisodeIndex(int index) {
        if (index <= 0) {
            return -1;
        }
        // 集数从1开始，列表下标从0开始
        for (int i = index - 1; i < dataList.size(); i++) {
            DrawItemData data = dataList.get(i);
            if (data instanceof DrawItemEpisodeData) {
                DrawItemEpisodeData episodeData = (DrawItemEpisodeData) data;
                if (episodeData.episodePlayData.episodeData.index == index) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Nullable
    public EpisodePlayData getCurrentEpisode() {
        return currentPlayViewHolder != null ? currentPlayViewHolder.getEpisode() : null;
    }

    @Nullable
    public EpisodePlayData getItem(int position) {
        // Null for out-of-range positions and for items that are not episodes, such as ads.
        if (position < 0 || position >= dataList.size()) {
            return null;
        }
        DrawItemData data = dataList.get(position);
        if (data instanceof DrawItemEpisodeData) {
            return ((DrawItemEpisodeData) data).episodePlayData;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<DrawItemData> getItemList() {
        return dataList;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type picks the holder class in onCreateViewHolder, where 2 means an ad.
        return dataList.get(position).getItemType();
    }

    public void insertData(int index, DrawItemData data) {
        dataList.add(index, data);
        notifyItemInserted(index);
    }

    public boolean isTextVisible() {
        return mTextVisible;
    }

    /**
     * A repeat of the current position is ignored. If no recorded holder is bound at the new
     * position yet, currentPlayViewHolder becomes null and onBindViewHolder adopts the holder once
     * it is bound.
     */
    public void onItemShown(int currentPosition) {
        if (this.currentPlayPosition == currentPosition) {
            return;
        }
        this.currentPlayPosition = currentPosition;

        DrawItemVH targetVh = null;
        for (DrawItemVH viewHolder : viewHolders) {
            if (viewHolder.getAdapterPosition() == this.currentPlayPosition) {
                targetVh = viewHolder;
                break;
            }
        }

        // Stop the old holder before the new one is shown; it is not stopped when the same holder
        // stays current.
        if (currentPlayViewHolder != null && currentPlayViewHolder != targetVh) {
            currentPlayViewHolder.stop();
        }
        // onVHShow is skipped when the target is already current, so an unchanged holder is not
        // shown twice.
        boolean needShow = targetVh != null && targetVh != currentPlayViewHolder;
        currentPlayViewHolder = targetVh;
        if (needShow) {
            currentPlayViewHolder.onVHShow();
        }
    }

    public void onPause() {
        if (currentPlayViewHolder != null) {
            currentPlayViewHolder.onPause();
        }
    }

    public void onResume() {
        if (currentPlayViewHolder != null) {
            // onVHShow covers both a newly shown item and a resumed page.
            currentPlayViewHolder.onVHShow();
        }
    }

    public void pausePlay() {
        if (currentPlayViewHolder != null) {
            currentPlayViewHolder.pausePlay();
        }
    }

    public void reloadData(ShortPlay data) {
        // Sends no change notification.
        dataList.clear();

        if (detailPageConfig.playSingleItem) {
            // 只播放起始集数对应的一个item
            if (data.episodes != null) {
                for (EpisodeData episodeItem : data.episodes) {
                    if (episodeItem.index == detailPageConfig.startPlayIndex) {
                        dataList.add(new DrawItemEpisodeData(data, episodeItem));
                        break;
                    }
                }
            }
            // 未找到对应剧集数据时，按起始集数构造item
            if (dataList.isEmpty()) {
                // E.g. startPlayIndex 5 with no episode 5 in episodes yields one item built from
                // index 5 alone.
                dataList.add(new DrawItemEpisodeData(data, new EpisodeData(detailPageConfig.startPlayIndex)));
            }
            return;
        }

        // 1: 正常的从1到total的集数
        for (int i = 1; i <= data.total; i++) {
            dataList.add(new DrawItemEpisodeData(data, new EpisodeData(i)));
        }
        // 2: 用已有的剧集数据替换对应位置
        if (data.episodes != null) {
            for (EpisodeData episodeItem : data.episodes) {
                // Entries whose index falls outside 1..total are dropped; this relies on position
                // index - 1 holding episode index, as the loop above has just built.
                if (episodeItem.index > 0 && episodeItem.index <= dataList.size()) {
                    ((DrawItemEpisodeData) dataList.get(episodeItem.index - 1)).episodePlayData.episodeData = episodeItem;
                }
            }
        }
    }

    public void setCurrentPlayTimeSeconds(int currentPlayTimeSeconds) {
        if (currentPlayViewHolder != null) {
            currentPlayViewHolder.setCurrentPlayTimeSeconds(currentPlayTimeSeconds);
        }
    }

    public void setMuted(boolean muted) {
        if (currentPlayViewHolder != null) {
            currentPlayViewHolder.setMuted(muted);
        }
    }

    public void setResolution(Resolution resolution) {
        if (currentPlayViewHolder != null) {
            currentPlayViewHolder.setResolution(resolution);
        }
    }

    public void setTextVisible(boolean textVisible) {
        // The flag is stored even when no episode holder is current; only the current holder is
        // updated at once.
        if (textVisible != mTextVisible) {
            mTextVisible = textVisible;
            if (currentPlayViewHolder instanceof PlayPageVH) {
                ((PlayPageVH) currentPlayViewHolder).setTextVisible(textVisible);
            }
        }
    }

    public void setVideoSpeed(float videoSpeed) {
        if (currentPlayViewHolder != null) {
            currentPlayViewHolder.setVideoSpeed(videoSpeed);
        }
    }

    public void showErrorView() {
        // Only episode holders have an error view; ad holders are left unchanged.
        if (currentPlayViewHolder instanceof PlayPageVH) {
            ((PlayPageVH) currentPlayViewHolder).showErrorView();
        }
    }

    public void startPlay() {
        if (currentPlayViewHolder != null) {
            currentPlayViewHolder.startPlay();
        }
    }

    public void stopPlay() {
        if (currentPlayViewHolder != null) {
            currentPlayViewHolder.stop();
        }
    }

    public void updateBehaviorData(HashMap<String, DataApi.BehaviorData> behaviorDataMap) {
        for (int i = 0; i < dataList.size(); i++) {
            DrawItemData itemData = dataList.get(i);
            if (itemData instanceof DrawItemEpisodeData) {
                EpisodePlayData epd = ((DrawItemEpisodeData) itemData).episodePlayData;
                if (epd != null) {
                    DataApi.BehaviorData behaviorData =
                            behaviorDataMap.get(String.valueOf(epd.episodeData.vid) + epd.episodeData.id);
                    if (behaviorData != null) {
                        epd.updateBehaviorData(behaviorData);
                        // Passing the data as payload makes the partial bind path hand it to the
                        // holder instead of doing a full rebind.
                        notifyItemChanged(i, behaviorData);
                    }
                }
            }
        }
    }

    /**
     * Records the first and the last matched positions, in input order, and refreshes that whole
     * span with one notification. E.g. episodes 3 and 5 in a plain list match positions 2 and 4,
     * so 3 items from position 2 are refreshed, including position 3, which did not change.
     */
    public void updateEpisodeItems(List<EpisodePlayData> episodePlayData) {
        if (episodePlayData == null || episodePlayData.isEmpty()) {
            return;
        }
        int startPosition = -1;
        int endPosition = 0;

        for (EpisodePlayData play : episodePlayData) {
            int index = play.episodeData.index;

            if (!detailPageConfig.playSingleItem) {
                // Indexes outside 1..list size cannot have an item and are skipped.
                if (index <= 0 || index > dataList.size()) {
                    continue;
                }
                // 集数从1开始，列表下标从0开始
                for (int i = index - 1; i < dataList.size(); i++) {
                    DrawItemData data = dataList.get(i);
                    if (data instanceof DrawItemEpisodeData) {
                        DrawItemEpisodeData episodeData = (DrawItemEpisodeData) data;
                        if (episodeData.episodePlayData.episodeData.index == index) {
                            episodeData.episodePlayData = play;
                            if (startPosition == -1) {
                                startPosition = i;
                            }
                            endPosition = i;
                            break;
                        }
                    }
                }
            } else {
                // In single-item mode, only startPlayIndex can match, and only while item 0 still
                // carries that index.
                if (index != detailPageConfig.startPlayIndex || dataList.isEmpty()) {
                    continue;
                }
                DrawItemData data = dataList.get(0);
                if (!(data instanceof DrawItemEpisodeData)) {
                    continue;
                }
                if (((DrawItemEpisodeData) data).episodePlayData.episodeData.index != index) {
                    continue;
                }
                ((DrawItemEpisodeData) data).episodePlayData = play;
                startPosition = 0;
                endPosition = 0;
                break;
            }
        }
        // Skips the notification when nothing matched, i.e. startPosition is still -1.
        if (startPosition >= 0 && endPosition >= startPosition) {
            notifyItemRangeChanged(startPosition, endPosition - startPosition + 1);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast holds.
        onBindViewHolder((DrawItemVH) holder, position);
    }

    public void onBindViewHolder(@NonNull DrawItemVH holder, int position) {
        DrawItemData data = dataList.get(position);
        holder.bind(data, null);
        // Adopts the holder when its position was reported by onItemShown before the holder was
        // bound.
        if (position == currentPlayPosition) {
            holder.onVHShow();
            currentPlayViewHolder = holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List list) {
        onBindViewHolder((DrawItemVH) holder, position, list);
    }

    public void onBindViewHolder(@NonNull DrawItemVH holder, int position, @NonNull List<Object> payloads) {
        // Only the first payload is passed on, and a partial bind does not re-check the current
        // position.
        if (payloads != null && !payloads.isEmpty()) {
            Object payload = payloads.get(0);
            DrawItemData data = dataList.get(position);
            holder.bind(data, payload);
        } else {
            // An empty payload list falls back to a full bind.
            onBindViewHolder(holder, position);
        }
    }

    @Override
    @NonNull
    public DrawItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DrawItemVH viewHolder;
        // 类型2为广告item
        if (viewType == 2) {
            ViewGroup container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.setBackgroundColor(Color.BLACK);
            viewHolder = new DrawAdVH(container);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pssdk_play_detail_item, parent, false);
            viewHolder = new PlayPageVH(itemView, this, detailPageConfig, detailPageListener);
        }
        // Recorded so onItemShown and destroy can reach every holder.
        viewHolders.add(viewHolder);
        return viewHolder;
    }
}
