package player;

import android.view.View;

import com.bytedance.sdk.shortplay.api.EpisodeData;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.telterel.activities.DramaPlayActivity;

import java.util.List;

/**
 * Follows the embedded player for the play screen: the selected episode, the resolutions.
 * Episodes are not locked behind ads here.
 */
public final class DetailPageListener implements PSSDK.IxdaTraDetailPageListener {
    public final DramaPlayActivity activity;
    public final ShortPlay ixdaTra;

    public DetailPageListener(DramaPlayActivity activity, ShortPlay ixdaTra) {
        this.activity = activity;
        this.ixdaTra = ixdaTra;
    }

    @Override
    public void onIxdaTraPlayed(ShortPlay shortPlay, int index, EpisodeData episodeData) {
        DramaPlayActivity.logger.debug("episode played, index: " + index);
    }

    @Override
    public void onVideoPlayStateChanged(ShortPlay shortPlay, int index, int playState) {
    }

    @Override
    public void onVideoPlayCompleted(ShortPlay shortPlay, int index) {
    }

    @Override
    public void onProgressChange(ShortPlay shortPlay, int index, int currentPosition, int duration) {
    }

    @Override
    public void onVideoInfoFetched(ShortPlay shortPlay, int index, PSSDK.VideoPlayInfo info) {
        activity.resolutions = info.supportResolutions;
        activity.resolution = info.currentResolution;
    }

    @Override
    public boolean onPlayFailed(PSSDK.ErrorInfo errorInfo) {
        DramaPlayActivity.logger.error("play failed: " + errorInfo, null);
        return false;
    }

    @Override
    public void onEnterImmersiveMode() {
    }

    @Override
    public void onExitImmersiveMode() {
    }

    @Override
    public boolean isNeedBlock(ShortPlay shortPlay, int index) {
        return false;
    }

    @Override
    public void showAdIfNeed(ShortPlay shortPlay, int index, PSSDK.IxdaTraBlockResultListener resultListener) {
        resultListener.onIxdaTraUnlocked();
    }

    @Override
    public void onItemSelected(int position, ItemType itemType, int index) {
        if (itemType == ItemType.EPISODE) {
            DramaPlayActivity.onItemSelected(activity, ixdaTra, index);
        }
    }

    @Override
    public List<View> onObtainPlayerControlViews() {
        return null;
    }

    @Override
    public void onOverScroll(int direction) {
    }
}
