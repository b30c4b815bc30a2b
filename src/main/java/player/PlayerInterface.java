package player;

import android.util.Pair;

import media.LoadState;
import media.RetryPolicy;
import media.TrackInfo;

import mediation.MintegralAdapterCallbacks;

import source.LoadListener;

/**
 * Delivers one load event to the collector of the owner's source: kind 0 started, 1 canceled,
 * 2 completed. ids holds the window index and the media period.
 */
public final class PlayerInterface implements Runnable {
    public final MintegralAdapterCallbacks owner;
    public final Pair ids;
    public final LoadState loadState;
    public final RetryPolicy retryPolicy;
    public final int kind;

    public PlayerInterface(MintegralAdapterCallbacks owner, Pair ids, LoadState loadState, RetryPolicy retryPolicy, int kind) {
        this.owner = owner;
        this.ids = ids;
        this.loadState = loadState;
        this.retryPolicy = retryPolicy;
        this.kind = kind;
    }

    @Override
    public void run() {
        LoadListener listener = (LoadListener) ((SourceHolder) owner.primary).collector;
        int index = (Integer) ids.first;
        TrackInfo trackInfo = (TrackInfo) ids.second;
        switch (kind) {
            case 0:
                listener.onLoadStarted(index, trackInfo, loadState, retryPolicy);
                return;
            case 1:
                listener.onLoadCanceled(index, trackInfo, loadState, retryPolicy);
                return;
            default:
                listener.onLoadCompleted(index, trackInfo, loadState, retryPolicy);
        }
    }
}
