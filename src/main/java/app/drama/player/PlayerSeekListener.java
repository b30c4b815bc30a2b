/*
 * Bridges the player view's seek bar to its PlayerSession. Dragging updates the time label from
 * the per-mille progress; starting a drag sets the session's seeking flag, and releasing seeks the
 * session in seconds and then clears the flag, with the stage logged at both ends when
 * visualSession is set.
 */
package app.drama.player;

import android.widget.SeekBar;

import app.playback2.PlayerSession;
import app.ads4.TaggedHolder;

public final class PlayerSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final DramaPlayerView playerView;

    public PlayerSeekListener(DramaPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && playerView.durationMs > 0) {
            // Integer math, e.g. 90000 ms at progress 250 gives 22500 ms, shown as "00:22 /
            // 01:30"; programmatic progress changes are ignored.
            int currentTimeMs = playerView.durationMs * progress / 1000;
            playerView.updateProgressText(currentTimeMs, playerView.durationMs);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        PlayerDelegate delegate = playerView.delegate;
        if (delegate != null) {
            PlayerSession session = (PlayerSession) ((TaggedHolder) delegate).target;
            session.seeking = true;
            if (session.visualSession) {
                session.logStage("seek_start");
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        DramaPlayerView view = playerView;
        PlayerDelegate delegate = view.delegate;
        if (delegate != null) {
            if (view.durationMs > 0) {
                // 进度为千分比，换算为秒
                float seekTo = view.durationMs * seekBar.getProgress() / 1000f / 1000f;
                ((PlayerSession) ((TaggedHolder) delegate).target).seekTo(seekTo);
            }

            // The flag is cleared even when durationMs is 0 and no seek was made.
            PlayerSession session = (PlayerSession) ((TaggedHolder) view.delegate).target;
            if (session.visualSession) {
                session.logStage("seek_stop");
            }
            session.seeking = false;
        }
    }
}
