/*
 * Holds two untyped references, primary and secondary, and reuses them across unrelated callback
 * roles: media load events, Mintegral SDK initialization, playlist parser wrapping, settings
 * combination and counter reporting. Each method casts the fields to the types its role needs, so
 * calling a method on an instance built for another role fails at that cast. For load events, each
 * callback first passes its index and track through resolveEventParameters. If that returns a
 * pair, the callback posts a task to the ServiceHolder's handler, and if it returns null the event
 * is dropped. The SDK callbacks instead expect a Context and an InitializationCompleteCallback.
 */
package mediation;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;

import app.core.DispatchRunnable2;
import app.dispatch5.MultiTask;
import app.util.FieldConstants;

import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.mbridge.msdk.out.SDKInitStatusListener;

import decoder.Counters;

import events.CountersTask;

import hls.PlaylistParserFactory;

import factory.InstanceFactory;
import inject.TagFilter;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import media.ServiceHolder;

import player.PlayerInterface;
import player.PlaylistTimeline;
import player.SourceHolder;

import source.LoadListener;
import media.LoadState;
import media.RetryPolicy;
import media.TrackInfo;

import threading.TaskHandler;

public final class MintegralAdapterCallbacks implements InstanceFactory, SDKInitStatusListener, LoadListener, ads.AdManager, PlaylistParserFactory {



    /**
     * The meaning of these fields depends on the constructor: a SourceHolder for load events, a
     * Handler for counters, a Context for SDK init, a parser factory or a value provider.
     */
    public final Object primary;
    public final Object secondary;

    public MintegralAdapterCallbacks(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public MintegralAdapterCallbacks(int kind) {
        switch(kind){
            // Kind 4 snapshots FieldConstants.point, copying its three coordinate arrays and its
            // secondary array into new arrays so the copies do not share storage with the source.
            case 4:
                MintegralAdapterCallbacks source = FieldConstants.point;
                math.Triple sourcePoint = (math.Triple) source.primary;
                math.Triple copy = new math.Triple(0);
                // Arrays.copyOf fixes every copy at 10 elements; for example, a 6-element source
                // gives 6 copied values followed by 4 zeros, and a 12-element source loses its
                // last 2.
                copy.x = Arrays.copyOf((long[]) sourcePoint.x, 10);
                copy.y = Arrays.copyOf((long[]) sourcePoint.y, 10);
                copy.z = Arrays.copyOf((long[]) sourcePoint.z, 10);
                primary = copy;
                secondary = Arrays.copyOf((long[]) source.secondary, 10);
                break;
            default:
                // Any kind other than 4 starts with two fresh counters at zero.
                primary = new AtomicInteger();
                secondary = new AtomicInteger();
        }
    }


    /**
     * The argument order is swapped relative to the fields, because the load callbacks read the
     * SourceHolder from primary and the handler's owner from secondary.
     */
    public MintegralAdapterCallbacks(ServiceHolder serviceHolder, SourceHolder sourceHolder) {
        this.secondary = serviceHolder;
        this.primary = sourceHolder;
    }

    @Override // source.LoadListener
    public final void onLoadError(int index, TrackInfo trackInfo, LoadState loadState, RetryPolicy retryPolicy, IOException error, boolean wasCanceled) {
        Pair ids = resolveEventParameters(index,trackInfo);
        // A null result means the track's sequence number matched no active period, so nothing is
        // posted.
        if (ids != null) {
            ((TaskHandler) ((ServiceHolder) this.secondary).handler).post(new DispatchRunnable2(this,ids,loadState,retryPolicy,error,wasCanceled,4));
        }
    }

    public void notifyCounters(Counters counters) {
        // Synchronizes with writers of the counters before they are reported.
        synchronized (counters) {
        }
        Handler handler = (Handler) this.primary;
        // If primary is null, nothing is posted; the synchronized block above has still run by
        // then.
        if (handler != null) {
            handler.post(new CountersTask(0, this, counters));
        }
    }

    /**
     * Shifts the index by the source's first window index and rewrites the track's period uid to
     * carry the source uid. For example, index 2 with firstWindowIndex 3 yields 5.
     */
    public Pair resolveEventParameters(int index, TrackInfo trackInfo) {
        SourceHolder sourceHolder = (SourceHolder) this.primary;
        // A null trackInfo skips the lookup and is returned as null alongside the shifted index.
        if (trackInfo != null) {
            TrackInfo mergedTrackInfo = null;
            for (int i = 0; i < sourceHolder.activePeriodIds.size(); i++) {
                // Matching is by sequence number alone, and the loop stops at the first active
                // period that matches.
                if (((TrackInfo) sourceHolder.activePeriodIds.get(i)).sequenceNumber == trackInfo.sequenceNumber) {
                    Object secondId = trackInfo.periodUid;
                    Object periodId = sourceHolder.uid;
                    // Reading the field initializes PlaylistTimeline.
                    int defaultIndex = PlaylistTimeline.defaultIndex;
                    // The new period uid pairs this source's uid with the track's original uid, so
                    // tracks from different sources stay distinct.
                    mergedTrackInfo = trackInfo.withPeriodUid(Pair.create(periodId, secondId));
                    break;
                }
            }
            if (mergedTrackInfo == null) {
                return null;
            }
            trackInfo = mergedTrackInfo;
        }
        // This runs only when trackInfo was null or a match was found; a non-null track with no
        // match returned null above.
        return Pair.create(index + sourceHolder.firstWindowIndex, trackInfo);
    }

    @Override // hls.PlaylistParserFactory
    public manifest.ManifestParser createPlaylistParser(){
        // Wraps the parser made by the factory in primary, passing along the list in secondary and
        // the fixed mode value 8.
        return new app.playback.PlaybackComponent(8,((PlaylistParserFactory) this.primary).createPlaylistParser(),(List)this.secondary);
    }

    @Override // hls.PlaylistParserFactory
    public manifest.ManifestParser createPlaylistParser(hls.MultivariantPlaylist multivariantPlaylist, hls.MediaPlaylist mediaPlaylist) {
        return new app.playback.PlaybackComponent(8,((PlaylistParserFactory) this.primary).createPlaylistParser(multivariantPlaylist,mediaPlaylist),(List)this.secondary);
    }

    @Override // source.LoadListener
    public final void onLoadCompleted(int index, TrackInfo trackInfo, LoadState loadState, RetryPolicy retryPolicy) {
        Pair ids = resolveEventParameters(index,trackInfo);
        if (ids != null) {
            ((TaskHandler) ((ServiceHolder) this.secondary).handler).post(new PlayerInterface(this,ids,loadState,retryPolicy,2));
        }
    }

    @Override
    public Object get() {
        // The value from primary becomes the first part of the composite and the value from
        // secondary the second; both must be TimedSettings or the cast fails.
        TimedSettings first = (TimedSettings) ((inject.ValueProvider) this.primary).get();
        TimedSettings second = (TimedSettings) ((TagFilter) this.secondary).get();
        return new CompositeSettings(first, second);
    }

    @Override // source.LoadListener
    public final void onLoadCanceled(int index, TrackInfo trackInfo, LoadState loadState, RetryPolicy retryPolicy) {
        Pair ids = resolveEventParameters(index,trackInfo);
        if (ids != null) {
            ((TaskHandler) ((ServiceHolder) this.secondary).handler).post(new PlayerInterface(this,ids,loadState,retryPolicy,1));
        }
    }

    @Override // source.LoadListener
    public final void onLoadStarted(int index, TrackInfo trackInfo, LoadState loadState, RetryPolicy retryPolicy) {
        Pair ids = resolveEventParameters(index,trackInfo);
        if (ids != null) {
            ((TaskHandler) ((ServiceHolder) this.secondary).handler).post(new PlayerInterface(this,ids,loadState,retryPolicy,0));
        }
    }

    @Override // com.mbridge.msdk.out.SDKInitStatusListener
    public final void onInitFail(String str) {
        // Error code 105 is fixed for every init failure, and the SDK's message text becomes the
        // error's message.
        AdError error = adapters.AdErrorFactory.create(105,str);
        ((InitializationCompleteCallback) this.secondary).onInitializationFailed(error.getMessage());
        // The callback is notified before the full error is logged.
        Log.w(MintegralMediationAdapter.TAG,error.toString());
    }

    @Override // com.mbridge.msdk.out.SDKInitStatusListener
    public final void onInitSuccess() {
        Context context = (Context) this.primary;
        boolean childDirected = false;
        // Child-directed treatment is set only when the configured tag equals exactly 1; any other
        // value leaves it false.
        if (MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment() == 1) {
            childDirected = true;
        }
        // COPPA status is applied before success is reported, so the status is already set when
        // the callback runs.
        MintegralMediationAdapter.d.setCoppaStatus(context,childDirected);
        ((InitializationCompleteCallback) this.secondary).onInitializationSucceeded();
    }

    @Override // source.LoadListener
    public final void onDownstreamFormatChanged(int index, TrackInfo trackInfo, RetryPolicy retryPolicy) {
        // Format changes carry no load state, so only the resolved ids and retry policy go into
        // the task, which is posted with code 18.
        Pair ids = resolveEventParameters(index,trackInfo);
        if (ids != null) {
            ((TaskHandler) ((ServiceHolder) this.secondary).handler).post(new MultiTask(this,ids,retryPolicy,18));
        }
    }
}
