/*
 * One click listener shared by several views, each built with the view it serves and an action
 * code that picks the reaction. The reactions are closing the ads debug screen, forwarding to
 * n_2.a, toggling drama playback, or retrying a thumbnail. target is cast to the type the action
 * expects, so a mismatched pair throws ClassCastException on click.
 */
package app.ads.listener;

import android.view.KeyEvent;
import android.view.View;

import com.velvotra.director.activity.AdsDebugActivity;
import com.telrazo.view.VideoThumbnailView;
import com.vungle.ads.internal.ui.view.n_2;

import app.task4.TaskRunnable;
import app.ads4.TaggedHolder;
import ads.max.DispatchListener;
import app.playback2.PlayerSession;
import app.drama.player.DramaPlayerView;
import player.PlayerCallback;
import app.ixdatra.ui.RecommendActionListener;
import app.ixdatra.ui.VideoThumbnailViewHolder;

public final class ClickDispatcher implements View.OnClickListener {
    public final KeyEvent.Callback target;
    public final int action;

    public ClickDispatcher(KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // action selects which kind of target this click handler was created for
        switch (this.action) {
            case 0: {
                AdsDebugActivity host = (AdsDebugActivity) this.target;
                host.finish();
                return;
            }
            case 1: {
                n_2 view = (n_2) this.target;
                n_2.a(view, v);
                return;
            }
            case 2: {
                var dpv = (DramaPlayerView) this.target;
                var del = dpv.delegate;
                if (del == null) return;

                PlayerSession session = (PlayerSession) ((TaggedHolder) del).value;
                // When surfaceHandler is set, it takes over the click entirely. Only without it
                // does the click toggle the session: it resumes when paused is true and pauses
                // otherwise.
                TaskRunnable isp = session.surfaceHandler;
                if (isp != null) isp.run();
                else if (session.paused) session.resume(); else session.pause();
                return;
            }
            default: {
                var tv = (VideoThumbnailView) this.target;
                PlayerCallback cb = tv.callback;
                // Retry reaches the listener through callback, then its target holder, then that
                // holder's adapter. A null callback or a null listener makes the click do nothing.
                if (cb != null) {
                    VideoThumbnailViewHolder holder = (VideoThumbnailViewHolder) ((DispatchListener) cb).target;
                    RecommendActionListener la = (RecommendActionListener) holder.adapter.listener;
                    if (la != null) la.onRetry();
                }
            }
        }
    }
}
