/*
 * Base view holder for one page of the detail-page list. Subclasses must implement bind and
 * onVHShow. The playback hooks do nothing by default and return neutral answers (false, 0, null),
 * so a holder that plays no video can leave them alone.
 */
package com.bytedance.sdk.shortplay.internal.detail;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.shortplay.internal.EpisodePlayData;
import com.ss.ttvideoengine.Resolution;

/**
 * desc: 短剧详情页列表 item view holder
 */
public abstract class DrawItemVH extends RecyclerView.ViewHolder {

    public DrawItemVH(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * payload is null for a full bind. Otherwise it is the first payload of a partial update, such
     * as the behavior data sent by the adapter.
     */
    public abstract void bind(DrawItemData data, Object payload);

    // item 被显示或页面恢复时回调
    public abstract void onVHShow();

    public void startPlay() {
    }

    public void onPause() {
    }

    // 直接暂停播放
    public void pausePlay() {
    }

    // 是否已播放过
    public boolean hasPlayed() {
        return false;
    }

    // 从开始播放到现在消耗的时长
    public long getElapseTimeFromPlayStart() {
        return 0;
    }

    public EpisodePlayData getEpisode() {
        return null;
    }

    public void setMuted(boolean muted) {
    }

    public void setResolution(Resolution resolution) {
    }

    public void setVideoSpeed(float speed) {
    }

    public void setCurrentPlayTimeSeconds(int currentPlayTimeSeconds) {
    }

    public void destroy() {
    }

    public void stop() {
    }
}
