/*
 * Base listener for the short-play SDK detail page that makes every callback it implements do
 * nothing. No item is reported as needing a block, no player control views are supplied, and
 * progress, selection, immersive-mode and playback events are ignored. Every override is final, so
 * subclasses cannot replace any of these.
 */
package app.ixdatra.ui;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;

import java.util.Collections;
import java.util.List;

public abstract class PlaybackEventListener implements PSSDK.IxdaTraDetailPageListener {

    /**
     * Always false, so no item is treated as blocked.
     */
    @Override
    public final boolean isNeedBlock(ShortPlay ixdaTra, int index) {
        return false;
    }

    @Override
    public final void onEnterImmersiveMode() {
    }

    @Override
    public final void onExitImmersiveMode() {
    }

    @Override
    public final void onItemSelected(int index, PSSDK.IxdaTraDetailPageListener.ItemType type, int subIndex) {
    }

    /**
     * Collections.emptyList is immutable, so no custom player controls are added.
     */
    @Override
    public final List onObtainPlayerControlViews() {
        return Collections.emptyList();
    }

    @Override
    public final void onOverScroll(int positionOffsetInPx) {
    }

    @Override
    public final void onProgressChange(ShortPlay ixdaTra, int index, int current, int duration) {
    }

    @Override
    public final void onVideoInfoFetched(ShortPlay ixdaTra, int index, PSSDK.VideoPlayInfo videoPlayInfo) {
    }

    @Override
    public final void onVideoPlayCompleted(ShortPlay ixdaTra, int episodeNumber) {
    }

    @Override
    public final void onVideoPlayStateChanged(ShortPlay ixdaTra, int episodeNumber, int playerState) {
    }

    /**
     * Does nothing and never calls resultListener.
     */
    @Override
    public final void showAdIfNeed(ShortPlay ixdaTra, int index, PSSDK.IxdaTraBlockResultListener resultListener) {
    }
}
