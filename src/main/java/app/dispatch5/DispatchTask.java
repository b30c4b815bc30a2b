/*
 * Bundles an integer type code, a target object and an argument into one Runnable, so callers can
 * hand many unrelated small jobs to executors or handlers through one class. When run() executes,
 * it switches on the type code, casts the target and argument to the types that branch expects,
 * and performs a single action. The actions include merging a player state update, swapping a
 * video output surface, forwarding media metrics, building a notification from JSON, recording a
 * preference timestamp and calling into library callbacks. All three fields are final, so a task
 * does the same work each time it runs. A mismatched type, target and argument pair is not caught
 * at construction; it fails with ClassCastException only when run() reaches the cast.
 */
package app.dispatch5;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Surface;

import androidx.media3.common.C;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.inmobi.media.V2;
import com.inmobi.media.m3_2;
import com.inmobi.media.nh_2;
import com.inmobi.media.oh_2;
import com.inmobi.media.pi_2;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.welvelix.common.permissionguide.activity.PermissionRequestAutoCloseActivity;
import com.vungle.ads.internal.persistence.FilePreferences;

import h5.ExoPlayerImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

import net.pubnative.lite.sdk.analytics.ReportingController;
import net.pubnative.lite.sdk.analytics.ReportingEvent;
import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker;

import org.json.JSONObject;

import app.support2.AdClickTracker;

import app.model.DramaItem;

import sj.NodeOwnerHolder;

import ads.tasks.AdManager;

import xh.ActivityOwner;

public final class DispatchTask implements Runnable {
   /**
    * Selects the branch in run(). Codes 0 through 28 each have a branch, and any other value falls
    * to the default branch, which treats the target as a surface texture holder.
    */
   public final int type;
   /**
    * Declared as Object because each branch casts it to a different receiver type; the constructor
    * never checks that it fits the type code.
    */
   public final Object target;
   public final Object argument;

   /**
    * Stores the three values without validation, so the caller must pair the type code with a
    * target and argument of the expected classes.
    */
   public DispatchTask(int type, Object target, Object argument) {
      this.type = type;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      // Every branch returns right after its work, so no case falls through into the next one.
      switch (this.type) {
         case 0:
            m3_2.a((V2) this.target, (m3_2) this.argument);
            return;
         case 1:
            oh_2.a((Function1) this.target, (nh_2) this.argument);
            return;
         case 2:
            pi_2.d((pi_2) this.target, (String) this.argument);
            return;
         case 3: {
            // The cast to the activity class comes before widening to Context, so a target of any
            // other class fails here rather than starting the intent from an unexpected context.
            Context activity = (PermissionRequestAutoCloseActivity) this.target;
            Intent intent = (Intent) this.argument;
            activity.startActivity(intent);
            return;
         }
         case 4: {
            app.engine.PlayerEngine player = (app.engine.PlayerEngine) this.target;
            app.engine.PlaybackUpdate update = (app.engine.PlaybackUpdate) this.argument;
            // Subtracts the acknowledged operation count from the player's pending count and keeps
            // the new value. The snapshot is applied only when this reaches exactly zero; for
            // example, 3 pending minus 2 acknowledged leaves 1, and this run only records any
            // discontinuity.
            int pendingAcks = player.pendingOperationAcks -= update.operationAcks;
            boolean positionChanged = true;
            // The discontinuity is recorded even while acknowledgements are still pending, so a
            // later update that brings the count to zero still reports it, using the most recently
            // stored reason.
            if (update.positionDiscontinuity) {
               player.pendingDiscontinuityReason = update.discontinuityReason;
               player.pendingDiscontinuity = true;
            }
            if (pendingAcks == 0) {
               androidx.media3.common.Timeline timeline = ((app.engine.PlaybackSnapshot) update.playbackInfo).timeline;
               // When the timeline goes from non-empty to empty, the masking index is reset to -1
               // and the masking position to 0, so a stale masked position is not reused against a
               // timeline with no windows.
               if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                  player.maskingWindowIndex = -1;
                  player.maskingWindowPositionMs = 0L;
               }
               if (!timeline.isEmpty()) {
                  // A non-empty timeline is treated as a composite whose child timelines pair one
                  // to one with the media source holders. checkState throws IllegalStateException
                  // if the counts differ; otherwise each holder receives the child at the same
                  // index.
                  List timelines = Arrays.asList(((app.engine.CompositeTimeline) timeline).timelines);
                  androidx.media3.common.util.Assertions.checkState(timelines.size() == player.mediaSourceHolders.size());
                  for (int index = 0; index < timelines.size(); index++) {
                     ((app.engine.MediaSourceHolder) player.mediaSourceHolders.get(index)).timeline = (app.media.MediaTimeline) timelines.get(index);
                  }
               }
               // The discontinuity flag may have been set by this update or carried over from an
               // earlier update that still had acknowledgements pending.
               boolean pendingDiscontinuity = player.pendingDiscontinuity;
               // Stays C.TIME_UNSET when no discontinuity position is known
               long discontinuityPositionUs = C.TIME_UNSET;
               if (pendingDiscontinuity) {
                  // The same period with a requested position equal to the stored discontinuity
                  // position means playback did not actually move, so the update is reported
                  // without a position change.
                  if (((app.engine.PlaybackSnapshot) update.playbackInfo).periodId.equals(player.playbackInfo.periodId)
                        && ((app.engine.PlaybackSnapshot) update.playbackInfo).requestedPositionUs == player.playbackInfo.discontinuityPositionUs) {
                     positionChanged = false;
                  }
                  if (positionChanged) {
                     // For non-ad content in a non-empty timeline, the period-relative position
                     // becomes a window position by adding the period's offset. For example,
                     // requested 2,000,000 µs plus positionInWindowUs 500,000 gives 2,500,000.
                     // player.period is reused as scratch storage that getPeriodByUid fills in.
                     if (!timeline.isEmpty() && !((app.engine.PlaybackSnapshot) update.playbackInfo).periodId.isAd()) {
                        app.engine.PlaybackSnapshot newInfo = (app.engine.PlaybackSnapshot) update.playbackInfo;
                        androidx.media3.exoplayer.source.MediaSource.MediaPeriodId periodId = newInfo.periodId;
                        long startPositionUs = newInfo.requestedPositionUs;
                        Object periodUid = periodId.periodUid;
                        androidx.media3.common.Timeline.Period period = player.period;
                        timeline.getPeriodByUid(periodUid, period);
                        discontinuityPositionUs = startPositionUs + period.positionInWindowUs;
                     } else {
                        // Ad periods, and updates with an empty timeline, report the requested
                        // position unchanged.
                        discontinuityPositionUs = ((app.engine.PlaybackSnapshot) update.playbackInfo).requestedPositionUs;
                     }
                  }
               } else {
                  // With no pending discontinuity there is nothing to report, so
                  // discontinuityPositionUs stays unset.
                  positionChanged = false;
               }
               // Clearing the flag before updatePlaybackInfo makes each discontinuity get reported
               // only once; the stored reason is left in place and is overwritten by the next
               // discontinuity.
               player.pendingDiscontinuity = false;
               player.updatePlaybackInfo((app.engine.PlaybackSnapshot) update.playbackInfo, 1, positionChanged, player.pendingDiscontinuityReason, discontinuityPositionUs, -1, false);
            }
            return;
         }
         case 5: {
            // Passes the tracker to the owner's work queue with a fixed code of 3 and does nothing
            // else.
            tasks.ClickTrackerOwner owner = (tasks.ClickTrackerOwner) this.target;
            AdClickTracker tracker = (AdClickTracker) this.argument;
            ((app.ads4.MultiTypeHolder) owner.queue).enqueueWork(tracker, 3);
            return;
         }
         case 6: {
            JSONObject json = (JSONObject) this.target;
            Context context = (Context) this.argument;
            app.lifecycle.AppLogger2 logger = app.drama4.DramaNotificationHelper.logger;
            app.holder.ConnectionHolder holder = new app.holder.ConnectionHolder(25, false);
            // A missing or empty id is logged, and the branch ends without showing any
            // notification.
            String dramaId = json.optString("id", "");
            holder.dramaId = dramaId;
            if (dramaId.isEmpty()) {
               logger.debug("sendNotificationFromRemoteJson, dramaId is empty");
            } else {
               String source = json.optString("source", "");
               // Only runs when the JSON has no source. Integer.parseInt also fails on numeric ids
               // that do not fit in an int, so "12345" takes the first literal while "9999999999"
               // is logged as an error and takes the second.
               if (TextUtils.isEmpty(source)) {
                  String id = (String) holder.dramaId;
                  app.lifecycle.AppLogger2 providerLogger = app.misc.ConstantsProvider.logger;
                  // numeric ids come from one source, all others from the other
                  try {
                     Integer.parseInt(id);
                     source = "jowo";
                  } catch (NumberFormatException e) {
                     app.misc.ConstantsProvider.logger.error(null, e);
                     source = "pangle";
                  }
               }
               // Replaces the stored raw id with the combined id built from the raw id and the
               // source. The fallback lookup further down uses this combined form.
               holder.dramaId = ce.IdCodec.buildId((String) holder.dramaId, source);
               // An empty title logs and stops here, after the id has already been rewritten, so
               // no notification is shown.
               if (json.optString("title", "").isEmpty()) {
                  logger.debug("sendNotificationFromRemoteJson, title is empty");
               } else {
                  holder.title = json.optString("title", "");
                  holder.content = json.optString("body", "");
                  String imageUrl = json.optString("image_url", "");
                  holder.buttonText = json.optString("button_text", "");
                  // The cover is loaded from image_url when one is given. If that is absent or
                  // yields null, the stored drama item's image is tried next.
                  if (!TextUtils.isEmpty(imageUrl)) {
                     holder.cover = app.drama4.DramaNotificationHelper.loadBitmap(context, imageUrl);
                  }
                  if (holder.cover == null) {
                     try {
                        DramaItem item = app.core7.DramaDataController.getInstance(context).getDramaById((String) holder.dramaId);
                        if (item != null) {
                           holder.cover = app.drama4.DramaNotificationHelper.loadBitmap(context, item.getImageUrl());
                        }
                     } catch (app.model.ProviderException e) {
                        // A lookup failure is only logged; the notification below is still shown,
                        // possibly with a null cover.
                        logger.error(null, e);
                     }
                  }
                  app.drama4.DramaNotificationHelper.showDramaNotification(context, "from_local_recommended_drama_notification", 3, holder,
                        "push_show_remote_notification");
               }
            }
            return;
         }
         case 7: {
            app.drama4.DramaNotificationTrigger trigger = (app.drama4.DramaNotificationTrigger) this.target;
            String scene = (String) this.argument;
            Context appContext = trigger.appContext;
            SharedPreferences.Editor editor = null;
            // While the app is in the foreground, the branch only logs and skips both the posted
            // work and the timestamp write.
            if (app.misc.AppConstants.isAppInForeground(false)) {
               app.drama4.DramaNotificationTrigger.LOG.debug("isForeground, cancel drama notification, scene: ".concat(scene));
            } else {
               // The work is handed to the executor, and the timestamp below is written regardless
               // of what that work later does.
               app.drama4.DramaNotificationHelper.executor.execute(new com.facebook.n_2(appContext, scene, 2));
               long currentTimeMillis = System.currentTimeMillis();
               // The key is per scene, for example scene "daily" gives
               // "last_drama_notification_show_time_daily". Mode 0 opens the preferences file in
               // private mode.
               String key = "last_drama_notification_show_time_".concat(scene);
               SharedPreferences sharedPreferences = appContext.getSharedPreferences("drama_shorts_config", 0);
               if (sharedPreferences != null) {
                  editor = sharedPreferences.edit();
               }
               if (editor != null) {
                  editor.putLong(key, currentTimeMillis);
                  // apply() commits the change to memory at once and writes it to disk in the
                  // background without reporting failure.
                  editor.apply();
               }
            }
            return;
         }
         case 8: {
            JobService service = (JobInfoSchedulerService) this.target;
            JobParameters params = (JobParameters) this.argument;
            // Passing false for needsReschedule tells the scheduler the job is complete and should
            // not be retried.
            service.jobFinished(params, false);
            return;
         }
         case 9: {
            app.util.AdTaskHandler handler = (app.util.AdTaskHandler) this.target;
            NodeOwnerHolder holder = (NodeOwnerHolder) this.argument;
            // Cases 9 through 11 reach the shared owner through the handler's secondary field, so
            // that field must hold the listener at the time the task runs.
            xh.OwnerListener listener = (xh.OwnerListener) handler.secondary;
            ActivityOwner owner = listener.owner;
            // The owner field is updated before the event is sent, so listeners that read it
            // during the event see the new holder.
            owner.nodeOwnerHolder = holder;
            owner.listeners.sendEvent(25, new xh.NodeOwnerChangedEvent(holder));
            return;
         }
         case 10: {
            app.util.AdTaskHandler handler = (app.util.AdTaskHandler) this.target;
            bi.CounterSet counters = (bi.CounterSet) this.argument;
            synchronized (counters) {}
            xh.OwnerListener listener = (xh.OwnerListener) handler.secondary;
            ActivityOwner owner = listener.owner;
            yh.ErrorListener errorListener = owner.errorListener;
            yh.EventContext eventContext = errorListener.createEventContext((bj.TrackInfo) errorListener.control.current);
            errorListener.dispatch(eventContext, 1020, new app.debug.DebugActionHandler(eventContext, counters, 14));
            // Cleared after the 1020 dispatch; case 11 sets this same field, so the two tasks form
            // a set-then-clear pair.
            owner.currentIndexed = null;
            return;
         }
         case 11: {
            app.util.AdTaskHandler handler = (app.util.AdTaskHandler) this.target;
            xh.Indexed indexed = (xh.Indexed) this.argument;
            xh.OwnerListener listener = (xh.OwnerListener) handler.secondary;
            ActivityOwner owner = listener.owner;
            // Set before the 1017 dispatch, so listeners that handle that event can read the new
            // value.
            owner.currentIndexed = indexed;
            yh.ErrorListener errorListener = owner.errorListener;
            errorListener.dispatch(errorListener.currentEventContext(), 1017, new yh.BasicEvent(0));
            return;
         }
         case 12:
            InMobiSdk.b((SdkInitializationListener) this.target, (String) this.argument);
            return;
         case 13:
            FilePreferences.a((FilePreferences) this.target, (HashMap) this.argument);
            return;
         case 14: {
            app.runner.MetricsReporter reporter = (app.runner.MetricsReporter) this.target;
            NetworkEvent event = (NetworkEvent) this.argument;
            // Cases 14 through 18 each pass one kind of media metrics event to the reporter's
            // session, one method per event class.
            reporter.metricsSession.reportNetworkEvent(event);
            return;
         }
         case 15: {
            app.runner.MetricsReporter reporter = (app.runner.MetricsReporter) this.target;
            PlaybackMetrics metrics = (PlaybackMetrics) this.argument;
            reporter.metricsSession.reportPlaybackMetrics(metrics);
            return;
         }
         case 16: {
            app.runner.MetricsReporter reporter = (app.runner.MetricsReporter) this.target;
            TrackChangeEvent event = (TrackChangeEvent) this.argument;
            reporter.metricsSession.reportTrackChangeEvent(event);
            return;
         }
         case 17: {
            app.runner.MetricsReporter reporter = (app.runner.MetricsReporter) this.target;
            PlaybackStateEvent event = (PlaybackStateEvent) this.argument;
            reporter.metricsSession.reportPlaybackStateEvent(event);
            return;
         }
         case 18: {
            app.runner.MetricsReporter reporter = (app.runner.MetricsReporter) this.target;
            PlaybackErrorEvent event = (PlaybackErrorEvent) this.argument;
            reporter.metricsSession.reportPlaybackErrorEvent(event);
            return;
         }
         case 19: {
            app.support.ProcessHelper helper = (app.support.ProcessHelper) this.target;
            app.savedstate2.VideoSize videoSize = (app.savedstate2.VideoSize) this.argument;
            ((t5.VideoRendererHost) helper.payload).videoListener.onVideoSizeChanged(videoSize);
            return;
         }
         case 20: {
            app.drama3.MediaAdapter adapter = (app.drama3.MediaAdapter) this.target;
            h5.StateSnapshot state = (h5.StateSnapshot) this.argument;
            h5.PlayerListener listener = (h5.PlayerListener) adapter.extra;
            app.playback.PlaybackComponent.applyState(listener.player.stateHolder, state);
            return;
         }
         case 21: {
            app.drama3.MediaAdapter adapter = (app.drama3.MediaAdapter) this.target;
            app.savedstate2.VideoSize videoSize = (app.savedstate2.VideoSize) this.argument;
            h5.PlayerListener listener = (h5.PlayerListener) adapter.extra;
            ExoPlayerImpl player = listener.player;
            // The size is stored on the player before event 25 is sent, so listeners that query
            // the player see the new value.
            player.videoSize = videoSize;
            player.listeners.sendEvent(25, new h5.VideoSizeChangedEvent(videoSize));
            return;
         }
         case 22: {
            app.drama3.MediaAdapter adapter = (app.drama3.MediaAdapter) this.target;
            bi.CounterSet counters = (bi.CounterSet) this.argument;
            synchronized (counters) {}
            h5.PlayerListener listener = (h5.PlayerListener) adapter.extra;
            app.player.EventListener eventListener = listener.player.eventListener;
            app.player.EventTimeInfo eventTime = eventListener.createEventContext((androidx.media3.exoplayer.source.MediaSource.MediaPeriodId) eventListener.control.current);
            eventListener.dispatch(eventTime, 1020, new ads.max.DispatchListener(eventTime, counters, 8));
            return;
         }
         case 23: {
            tj.TextureSurfaceHolder holder = (tj.TextureSurfaceHolder) this.target;
            SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
            // The old texture and surface are captured first because the holder fields are
            // overwritten next, and they are released only after every listener has switched to
            // the new surface, so no listener is left pointing at a released one.
            SurfaceTexture oldTexture = holder.surfaceTexture;
            Surface oldSurface = holder.surface;
            Surface surface = new Surface(surfaceTexture);
            holder.surfaceTexture = surfaceTexture;
            holder.surface = surface;
            for (xh.OwnerListener listener : holder.listeners) {
               listener.owner.setSurface(surface);
            }
            if (oldTexture != null) {
               oldTexture.release();
            }
            if (oldSurface != null) {
               oldSurface.release();
            }
            return;
         }
         case 24:
            com.vungle.ads.internal.platform.c_2.a((com.vungle.ads.internal.platform.c_2) this.target, (com.google.android.gms.appset.AppSetIdInfo) this.argument);
            return;
         case 25: {
            ky.VideoEventDispatcher dispatcher = (ky.VideoEventDispatcher) this.target;
            synchronized ((bi.CounterSet) this.argument) {}
            rx.MediaInflater inflater = dispatcher.listener;
            app.runner.ChunkListener chunkListener = inflater.player.eventListener;
            chunkListener.dispatch(chunkListener.createEventContext((app.dispatch3.WindowInfo) chunkListener.control.current), 1013, new app.runner.IndexedEvent(22));
            return;
         }
         case 26: {
            app.adapter2.DelegatingAdapter adapter = (app.adapter2.DelegatingAdapter) this.target;
            my.RendererEvent event = (my.RendererEvent) this.argument;
            ky.VideoEventDispatcher dispatcher = ((ads.tasks.RendererHost) adapter.delegate).eventDispatcher;
            Handler handler = dispatcher.handler;
            // The event is posted only when the dispatcher has a handler; with a null handler it
            // is dropped without any error.
            if (handler != null) {
               handler.post(new AdManager(dispatcher, event, 9));
            }
            return;
         }
         case 27:
            ReportingController.b((ReportingController) this.target, (ReportingEvent) this.argument);
            return;
         case 28:
            ReportingController.a((ReportingController) this.target, (ReportingTracker) this.argument);
            return;
         default: {
            // Performs the same swap-then-release sequence as case 23 for a different holder and
            // listener type. Any unrecognised type code also lands here.
            u5.SurfaceTextureHolder holder = (u5.SurfaceTextureHolder) this.target;
            SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
            SurfaceTexture oldTexture = holder.surfaceTexture;
            Surface oldSurface = holder.surface;
            Surface surface = new Surface(surfaceTexture);
            holder.surfaceTexture = surfaceTexture;
            holder.surface = surface;
            for (h5.PlayerListener listener : holder.listeners) {
               ExoPlayerImpl player = listener.player;
               player.setSurface(surface);
            }
            if (oldTexture != null) {
               oldTexture.release();
            }
            if (oldSurface != null) {
               oldSurface.release();
            }
            return;
         }
      }
   }

   /**
    * Always builds a type-11 task, storing the handler as target and the indexed value as
    * argument, so running it sets the owner's current indexed value and dispatches event 1017.
    */
   public DispatchTask(app.util.AdTaskHandler handler, xh.Indexed indexed, bi.EvaluationInfo evaluation) {
      this.type = 11;
      this.target = handler;
      this.argument = indexed;
   }
}
