/*
 * Bundles many small callbacks behind one class, and the kind value fixed at construction picks
 * which branch each interface method runs. Colour transfer curves, device and installer lookups,
 * frame-id matching, fixed strings and factory delegations depend only on their arguments and on
 * kind. invoke routes audio sink events. It checks that the PagerState is still the sink's current
 * callback before it reports progress, wakes a renderer node or marks the end. Reports go through
 * the handler held by the listener's TrackRenderer.
 */
package app.core5;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.SystemClock;

import androidx.media3.exoplayer.trackselection.p_2;

import inject.SignedParams;

import app.core2.ActionCallback;
import app.core2.ZlibUtil;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.abt.component.AbtRegistrar;
import com.telrazo.activities.RequestNotificationActivity;

import render.DrawingNode;
import render.RendererBase;

import io.bidmachine.AdRequest;

import app.privacy.signals.StateHolder;

import audio.EventTask;
import audio.ListenerWrapper;
import audio.NodeOwnerHolder;
import audio.OutputSink;
import audio.PagerState;
import audio.SinkEvent;
import audio.TrackRenderer;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;

import text.SplitIterator;
import text.SplitStrategy;
import text.TextSplitter;

import proto.SerializableMessage;

import app.ads4.MultiTypeHolder;

import misc.InteractionSource;

import blur.FrameCounter;

import color.AdClickTracker;
import color.TransferFunctions;

import components.InstanceFactory;
import consumer.ValueConsumer;
import curve.CurveFunction;
import lifecycle.Releasable;
import listeners.SinkListener;
import metadata.FrameFilter;
import provider.ContextExtractor;
import supply.ValueSupplier;
import transform.Transformer;

public final class TaskDispatcher implements Transformer, Releasable, InstanceFactory, ValueSupplier, AdClickTracker, ActionCallback, CurveFunction, InteractionSource, FrameFilter, ValueConsumer, SplitStrategy, ContextExtractor {
    /**
     * Chooses the branch in every switch below. A kind with no matching case takes the default
     * branch, or in applyTransferFunction returns the input unchanged.
     */
    public final int kind;

    public TaskDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void logStartResult(boolean started) {
        RequestNotificationActivity.LOG.debug("ToolbarService start result: " + started);
    }

    @Override
    public final void accept(Object obj) {
        ((ExecutorService) obj).shutdown();
    }

    @Override
    public final Object apply(Object obj) {
        return ((SerializableMessage) obj).toByteArray();
    }

    @Override
    public final double applyTransferFunction(double value) {
        // Cases 10 and 11 form a mirrored pair. Each works on the magnitude and restores the sign
        // with copySign, using a linear segment below a small threshold and a power curve above
        // it.
        switch (this.kind) {
            case 10:
                double magnitude = value < 0.0d ? -value : value;
                // Example: 0.002 is below the threshold, so it returns 0.002 / 0.0774 ≈ 0.0258.
                // Larger magnitudes are raised to 1/2.4, then offset and rescaled.
                return Math.copySign(magnitude >= 0.0031308049535603718d ? (Math.pow(magnitude, 0.4166666666666667d) - 0.05213270142180095d) / 0.9478672985781991d : magnitude / 0.07739938080495357d, value);
            case 11:
                double absValue = value < 0.0d ? -value : value;
                // Example: -0.5 is above 0.04045, so it computes (0.9479 × 0.5 + 0.0521)^2.4 ≈
                // 0.526^2.4 ≈ 0.214, and copySign returns -0.214. For 0.01 the linear branch gives
                // 0.01 × 0.0774 ≈ 0.00077.
                return Math.copySign(absValue >= 0.04045d ? Math.pow(0.9478672985781991d * absValue + 0.05213270142180095d, 2.4d) : absValue * 0.07739938080495357d, value);
            case 12:
                // Cases 12 to 15 hand the value to TransferFunctions with its shared curve or
                // gamma parameters and then reach the final return.
                float[] curveValues = TransferFunctions.values;
                value = TransferFunctions.applyCurve(TransferFunctions.curveParams, value);
                break;
            case 13:
                float[] inverseCurveValues = TransferFunctions.values;
                value = TransferFunctions.applyInverseCurve(TransferFunctions.curveParams, value);
                break;
            case 14:
                float[] gammaValues = TransferFunctions.values;
                value = TransferFunctions.applyGamma(TransferFunctions.gammaParams, value);
                break;
            case 15:
                float[] inverseGammaValues = TransferFunctions.values;
                value = TransferFunctions.applyInverseGamma(TransferFunctions.gammaParams, value);
                break;
        }
        return value;
    }

    @Override
    public final String getInstallSource(Context context) {
        switch (this.kind) {
            case 0:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // A null ApplicationInfo yields an empty string rather than throwing.
                return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
            case 1:
                // The features are checked in a fixed order and the first match wins, so a device
                // that reports both television and watch is labelled "tv". If none of the four
                // matches, the result is an empty string.
                return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
            default:
                // Any other kind asks the package manager which package installed this app. A null
                // answer returns an empty string, and any other answer is passed through
                // FirebaseCommonRegistrar.a.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
        }
    }

    @Override
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        switch (this.kind) {
            // An instance of kind 22 rejects every frame.
            case 22:
                return false;
            default:
                // Matches the frame ids "COMM" and "MLLT"; the last byte is ignored when majorVersion is 2
                return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2));
        }
    }

    @Override
    public final Iterator iterateMatches(TextSplitter splitter, CharSequence charSequence) {
        // Each call builds a new SplitIterator, so separate iterations never share a position.
        return new SplitIterator(splitter, charSequence);
    }

    @Override
    public final Object supply() {
        // Kinds 3 to 5 delegate to AdRequest methods, while kind 6 and all other kinds return
        // fixed message strings.
        switch (this.kind) {
            case 3:
                return AdRequest.c();
            case 4:
                return AdRequest.h();
            case 5:
                return AdRequest.f();
            case 6:
                return "Request start";
            default:
                List entries = StateHolder.PRIORITY_ORDER;
                return "Access to platform data before init";
        }
    }

    @Override
    public final Object create(SignedParams params) {
        return AbtRegistrar.a(params);
    }

    @Override
    public final void release() {
    }

    /**
     * The activity argument is not stored. Kind 23 matches no case in any switch, so this instance
     * takes each method's default path.
     */
    public TaskDispatcher(RequestNotificationActivity requestNotificationActivity) {
        this.kind = 23;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            // Kind 17 reports progress. The equals check drops events from a PagerState the sink
            // no longer treats as current, and nothing is reported without a listener.
            case 17:
                PagerState pagerState = (PagerState) obj;
                OutputSink sink = pagerState.sink;
                if (pagerState.equals(sink.currentCallback)) {
                    SinkListener listener = sink.listener;
                    if (listener != null) {
                        FrameCounter counter = sink.frameCounter;
                        int frameSize = counter.frameSize;
                        // A frameSize of -1 selects a fixed sentinel instead of dividing.
                        // Otherwise count / frameSize gives whole frames, with any partial frame
                        // dropped by integer division, and samplesToDuration converts them using
                        // the track's sample rate.
                        long durationUs = frameSize != -1 ? ZlibUtil.samplesToDuration(sink.trackHolder.audioTrack.getSampleRate(), ((NodeOwnerHolder) counter.source).count / frameSize) : -9223372036854775807L;
                        // Time since the sink's last event, read from the elapsed-since-boot clock
                        // so that wall-clock changes do not skew it.
                        long jElapsedRealtime = SystemClock.elapsedRealtime() - sink.lastEventTime;
                        SinkListener currentListener = sink.listener;
                        int count = ((NodeOwnerHolder) sink.frameCounter.source).count;
                        long durationMs = ZlibUtil.toMillis(durationUs);
                        MultiTypeHolder multitypeholder = ((TrackRenderer) currentListener.target).dispatcher;
                        Handler handler = (Handler) multitypeholder.primary;
                        // Without a handler the report is dropped. Posting runs the listener call
                        // later on the handler's thread.
                        if (handler != null) {
                            handler.post(new EventTask(multitypeholder, count, durationMs, jElapsedRealtime));
                        }
                        return;
                    }
                    return;
                }
                return;
            case 18:
                PagerState releasedState = (PagerState) obj;
                // The shared pending count drops before the listener check, so it falls once per
                // release event even when nobody listens.
                OutputSink.pendingCount.getAndDecrement();
                SinkListener releaseListener = releasedState.sink.listener;
                if (releaseListener != null) {
                    int trackId = releasedState.track.id;
                    ListenerWrapper singleEventListener = new ListenerWrapper();
                    MultiTypeHolder multitypeholder2 = ((TrackRenderer) releaseListener.target).dispatcher;
                    Handler handler2 = (Handler) multitypeholder2.primary;
                    if (handler2 != null) {
                        handler2.post(new EventTask(multitypeholder2, singleEventListener, 3));
                    }
                    return;
                }
                return;
            case 19:
                PagerState wakeupState = (PagerState) obj;
                OutputSink wakeupSink = wakeupState.sink;
                // Kind 19 wakes the node only for the current callback, and only when there is a
                // listener and wakeup is enabled. A null node is skipped.
                if (wakeupState.equals(wakeupSink.currentCallback)) {
                    SinkListener wakeupListener = wakeupSink.listener;
                    if (wakeupListener != null && wakeupSink.wakeupEnabled) {
                        DrawingNode drawingNode = ((TrackRenderer) wakeupListener.target).wakeupNode;
                        if (drawingNode != null) {
                            drawingNode.wake();
                        }
                        return;
                    }
                    return;
                }
                return;
            case 20:
                PagerState endState = (PagerState) obj;
                OutputSink endSink = endState.sink;
                // Both conditions must hold, so a late callback from an old PagerState cannot mark
                // the end for the current one.
                if (endState.equals(endSink.currentCallback) && endSink.endPending) {
                    endSink.endReached = true;
                }
                return;
            default:
                SinkListener selectorListener = ((SinkEvent) obj).sink.listener;
                if (selectorListener != null) {
                    RendererBase renderer = (TrackRenderer) selectorListener.target;
                    p_2 selector;
                    // The selector is read under the renderer's lock, and that lock is released
                    // before the selector's own lock is taken, so the two locks are never held at
                    // once.
                    synchronized (renderer.lock) {
                        selector = renderer.selector;
                    }
                    if (selector != null) {
                        synchronized (selector.c) {
                            selector.f.getClass();
                        }
                    }
                }
                return;
        }
    }
}
