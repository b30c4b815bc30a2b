/*
 * Serves as one callback object for many listener interfaces: it stores an int kind and an untyped
 * payload, and each method switches on kind to pick a branch that casts payload to the type that
 * branch needs. Branches install a deferred native component or register a rollouts listener,
 * update playback stats, react to window insets, finish or chain Tasks, and start a network
 * response. The longest branch completes a push token request, rebuilds push topic subscriptions
 * from preferences and replays queued topic work. Kinds a method does not list fall to its
 * default, so kind and payload must be chosen together.
 */
package app.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.media3.exoplayer.source.d0_2;
import androidx.media3.exoplayer.source.n0;

import layers.LayerBlock;

import com.chartboost.sdk.impl.pl_2;
import com.chartboost.sdk.impl.y2_2;
import com.chartboost.sdk.view.FullscreenAdActivity;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.welvelix.common.ui.view.TitleBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

import app.lifecycle.AppLogger2;

import app.misc.AppConstants;
import common.InteractionSource;

import app.license.LicenseManager;

import app.ads.debug.DebugNativeAdHandler;

import app.core6.ComponentHolder;

import storage.FileStorageHandler;

import interop.ConfigInterop;

import config.RemoteConfigRegistry;

import deferred.ComponentHandler;
import deferred.ComponentProvider;

import playback.EventContext;
import playback.PlaybackListener;
import playback.PlaybackStatsCollector;

import holder.LoadInfo;

import video.FrameSize;

import tasks.TaskCallable;

import tokens.SignedParams;

import app.tracking.AdListenerRegistry;

import extractor.SampleDispatcher;
import extractor.SampleOutput;

import stream.MediaByteReader;
import stream.PreloadTask;

import actions.ThrowingAction;

import output.OutputHolder;

import graphics.EdgeInsets;

import insets.InsetsImpl;
import insets.InsetsListener;
import insets.PointerInputNode;

import net.NetRequest;
import net.NetTask;
import net.ResponseDispatch;

import resources.ClosableResource;

import messaging.PendingResult;
import messaging.WakefulServiceLauncher;

import push.PushPrefs;
import push.TagFilter;

import layout.InsetsChild;
import layout.InsetsDispatcher;

import locale.LocaleTopics;

/**
 * Which method is meaningful depends on kind; giving a branch a payload of the wrong type fails
 * with ClassCastException at its cast.
 */
public final class SwitchingCallback implements ComponentHandler, PreloadTask, InsetsListener, OnSuccessListener, ThrowingAction, InteractionSource, NetTask, pl_2.b_2, Continuation, OnCompleteListener {
    // Selects which wrapped callback this instance forwards to.
    public final int kind;
    /**
     * Untyped target of every branch; only onStateChanged checks it for null before use.
     */
    public final Object payload;

    /**
     * General constructor where i becomes kind; NativeSessionManager passes itself with kind 0.
     */
    public SwitchingCallback(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Forwards the payload to FullscreenAdActivity.a without checking kind.
     */
    @Override
    public void a() {
        FullscreenAdActivity.a((com.chartboost.sdk.impl.l_2) this.payload);
    }

    /**
     * Kind 0 installs the arrived component as a NativeSessionManager delegate; any other kind
     * treats payload as a RolloutsListener and subscribes it to the firebase namespace's rollouts
     * handler.
     */
    @Override
    public void onComponentAvailable(ComponentProvider provider) {
        switch (this.kind) {
            case 0:
                NativeSessionManager nativeSessionManager = (NativeSessionManager) this.payload;
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
                }
                // After this set, the manager's getSession and both enabled checks forward to the
                // provided instance instead of answering with the no-op defaults.
                nativeSessionManager.delegate.set((NativeSessionManager) provider.get());
                return;
            default:
                RolloutsListener rolloutsListener = (RolloutsListener) this.payload;
                // Looks up the "firebase" namespace handler from the remote config registry; its
                // fields serve below as a listener set, a storage loader and an executor.
                ComponentHolder holder = ((RemoteConfigRegistry) ((ConfigInterop) provider.get())).forNamespace("firebase").rolloutsHandler;
                ((Set) holder.quaternary).add(rolloutsListener);
                // The load result arrives asynchronously; the success listener is attached with
                // the holder's executor, so it runs there once the stored data is available.
                Task task = ((FileStorageHandler) holder.primary).load();
                task.addOnSuccessListener((Executor) holder.tertiary, new n0(holder, task, rolloutsListener, 16));
                // Level 3 is Android's DEBUG level, so the message is written only when that tag
                // allows debug logging.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
                    return;
                }
                return;
        }
    }

    /**
     * Hands the time value and reader to SampleDispatcher with the payload's outputs array;
     * payload must be an OutputHolder whatever kind is.
     */
    public void dispatchTimed(long j, MediaByteReader mediaByteReader) {
        SampleDispatcher.dispatch(j, mediaByteReader, (SampleOutput[]) ((OutputHolder) this.payload).outputs);
    }

    /**
     * Applies a change to the PlaybackStatsCollector passed in as obj: kind 3 copies a load error
     * value, kind 4 adds layer counts, and any other kind stores a frame size.
     */
    public void invoke(Object obj) {
        switch (this.kind) {
            case 3: {
                d0_2 loadData = (d0_2) this.payload;
                PlaybackStatsCollector collector = (PlaybackStatsCollector) ((PlaybackListener) obj);
                // getClass() here only throws NullPointerException when collector is null, before
                // the field is written.
                collector.getClass();
                collector.loadErrorValue = loadData.a;
                return;
            }
            case 4: {
                LayerBlock layerBlock = (LayerBlock) this.payload;
                PlaybackStatsCollector collector = (PlaybackStatsCollector) ((PlaybackListener) obj);
                // Counts accumulate rather than replace: a block with primaryCount 2 and
                // secondaryCount 1 applied to totals 5 and 3 leaves 7 and 4.
                collector.primaryTotal += layerBlock.primaryCount;
                collector.secondaryTotal += layerBlock.secondaryCount;
                return;
            }
            default: {
                FrameSize frameSize = (FrameSize) this.payload;
                ((PlaybackStatsCollector) ((PlaybackListener) obj)).frameSize = frameSize;
                return;
            }
        }
    }

    /**
     * Kind 7 handles a TitleBar, kinds 19 and 28 hand the call to other classes, and any other
     * kind treats payload as an InsetsDispatcher.
     */
    @Override
    public PointerInputNode onApplyWindowInsets(View view, PointerInputNode pointerInputNode) {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 7:
                TitleBar titleBar = (TitleBar) obj;
                AppLogger2 appLogger2 = TitleBar.logger;
                InsetsImpl impl = pointerInputNode.impl;
                // Insets for mask 519 are read once; the same values are logged and then applied
                // to the title bar.
                EdgeInsets insets = impl.getInsets(519);
                StringBuilder sb = new StringBuilder("title_bar_setOnApplyWindowInsetsListener, left: ");
                sb.append(insets.left);
                sb.append(", top: ");
                sb.append(insets.top);
                sb.append(", right: ");
                sb.append(insets.right);
                sb.append(", bottom: ");
                sb.append(insets.bottom);
                sb.append(", context: ");
                sb.append(view.getContext());
                sb.append(", view: ");
                sb.append(view);
                TitleBar.logger.debug(sb.toString());
                titleBar.applyInsets(new m3.b_2(insets.left, insets.top, insets.right, insets.bottom));
                // On SDK 30 and later the returned insets are reduced by the first three values of
                // the title bar's stored windowInsets with 0 as the last; earlier versions call
                // inset with all zeros.
                if (Build.VERSION.SDK_INT >= 30) {
                    m3.b_2 windowInsets = titleBar.windowInsets;
                    return impl.inset(windowInsets.a, windowInsets.b, windowInsets.c, 0);
                }
                return impl.inset(0, 0, 0, 0);
            case 19:
                return FullscreenAdActivity.a((FullscreenAdActivity) obj, view, pointerInputNode);
            case 28:
                return com.vungle.ads.internal.ui.l_2.a((com.vungle.ads.internal.ui.l_2) obj, view, pointerInputNode);
            default:
                InsetsDispatcher dispatcher = (InsetsDispatcher) obj;
                ArrayList arrayList = dispatcher.children;
                InsetsImpl insetsImpl = pointerInputNode.impl;
                // Combines the insets for masks 519 and 64 into one value, once as currently
                // visible and once ignoring visibility.
                EdgeInsets visible = EdgeInsets.combine(insetsImpl.getInsets(519), insetsImpl.getInsets(64));
                EdgeInsets ignoring = EdgeInsets.combine(insetsImpl.getInsetsIgnoringVisibility(519), insetsImpl.getInsetsIgnoringVisibility(64));
                // Children are updated only when either combined value differs from the stored
                // one, so repeated identical insets cause no refresh.
                if (!visible.equals(dispatcher.visibleInsets) || !ignoring.equals(dispatcher.ignoringInsets)) {
                    dispatcher.visibleInsets = visible;
                    dispatcher.ignoringInsets = ignoring;
                    // Walks the children from last to first, giving each both values before
                    // calling refresh.
                    for (int size = arrayList.size() - 1; size >= 0; size--) {
                        InsetsChild child = (InsetsChild) arrayList.get(size);
                        child.visibleInsets = visible;
                        child.ignoringInsets = ignoring;
                        child.refresh();
                    }
                }
                // The incoming insets are passed back unchanged.
                return pointerInputNode;
        }
    }

    /**
     * Kinds 24 to 26 finish a wakeful intent, complete a pending result or cancel a scheduled
     * future; the default finishes a token request and refreshes push topic subscriptions.
     */
    @Override
    public void onComplete(Task task) {
        switch (this.kind) {
            case 24:
                WakefulServiceLauncher.completeWakefulIntent((Intent) this.payload);
                return;
            case 25:
                ((PendingResult) this.payload).completion.trySetResult(null);
                return;
            case 26:
                ((ScheduledFuture) this.payload).cancel(false);
                return;
            default:
                TagFilter tagFilter = (TagFilter) this.payload;
                AppLogger2 appLogger2 = TagFilter.logger;
                appLogger2.debug("getToken complete, isSuccessful: " + task.isSuccessful());
                // Only a successful task with a non-empty token saves it; a failed task still runs
                // the whole topic refresh below.
                if (task.isSuccessful()) {
                    String token = (String) task.getResult();
                    if (!TextUtils.isEmpty(token)) {
                        tagFilter.saveToken(token);
                    }
                }
                appLogger2.debug("==> updatePushUserProperties");
                Context context = tagFilter.context;
                // Topics whose unsubscribe failed earlier are retried first, skipping empty
                // entries.
                ArrayList failedTopics = PushPrefs.getFailedTopics(context);
                if (failedTopics.size() > 0) {
                    appLogger2.debug("Unsubscribe last failed topic, size: " + failedTopics.size());
                    Iterator it = failedTopics.iterator();
                    while (it.hasNext()) {
                        String failedTopic = (String) it.next();
                        if (!TextUtils.isEmpty(failedTopic)) {
                            tagFilter.unsubscribeTopic(failedTopic);
                        }
                    }
                    // The failed list is read again after the retries and written back only when
                    // removing an empty string changed it.
                    ArrayList remainingTopics = PushPrefs.getFailedTopics(context);
                    if (remainingTopics.remove("")) {
                        PushPrefs.saveFailedTopics(context, remainingTopics);
                    }
                }
                tagFilter.subscribeTopic("all_users");
                StringBuilder licenseMessage = new StringBuilder("==> refreshLicenseSubscribeStatus, isPro:");
                boolean trackAsPro = true;
                // Pro status needs both a set licenseHook and a pro license; the two license
                // topics are swapped so only one of them stays subscribed.
                boolean isPro = TagFilter.licenseHook != null && LicenseManager.getInstance().isProLicensed();
                licenseMessage.append(isPro);
                appLogger2.debug(licenseMessage.toString());
                if (isPro) {
                    tagFilter.unsubscribeTopic("license_free");
                    tagFilter.subscribeTopic("license_pro");
                } else {
                    tagFilter.unsubscribeTopic("license_pro");
                    tagFilter.subscribeTopic("license_free");
                }
                String originRegion = AppConstants.getRegion(context).toLowerCase();
                String region = LocaleTopics.resolveRegion(context, originRegion);
                String language = LocaleTopics.getLanguage(context);
                String localeId = tagFilter.getLocaleId();
                StringBuilder localeMessage = new StringBuilder("refreshLanguageRegionLocaleTopics. originRegion: ");
                localeMessage.append(originRegion);
                localeMessage.append(", region: ");
                localeMessage.append(region);
                localeMessage.append(", lan: ");
                localeMessage.append(language);
                localeMessage.append(", localeId: ");
                localeMessage.append(localeId);
                appLogger2.debug(localeMessage.toString());
                // Region, language and locale topics follow the same steps: build the topic,
                // unsubscribe the stored one if present and different, subscribe the new one, then
                // store it. For region "us" with "region_gb" stored, region_gb is dropped and
                // region_us added; with nothing stored, only region_us is subscribed.
                String regionTopic = "region_" + region;
                DebugNativeAdHandler debugNativeAdHandler = PushPrefs.prefs;
                String oldRegionTopic = debugNativeAdHandler.getString(context, "dc_region", "");
                appLogger2.debug("regionTopic: " + regionTopic + ", oldRegionTopic: " + oldRegionTopic);
                if (!TextUtils.isEmpty(oldRegionTopic) && !regionTopic.equals(oldRegionTopic)) {
                    tagFilter.unsubscribeTopic(oldRegionTopic);
                }
                tagFilter.subscribeTopic(regionTopic);
                debugNativeAdHandler.putString(context, "dc_region", regionTopic);
                String languageTopic = "lang_" + language;
                String oldLanguageTopic = debugNativeAdHandler.getString(context, "dc_language", "");
                appLogger2.debug("languageTopic: " + languageTopic + ", oldLanguageTopic: " + oldLanguageTopic);
                if (!TextUtils.isEmpty(oldLanguageTopic) && !languageTopic.equals(oldLanguageTopic)) {
                    tagFilter.unsubscribeTopic(oldLanguageTopic);
                }
                tagFilter.subscribeTopic(languageTopic);
                debugNativeAdHandler.putString(context, "dc_language", languageTopic);
                String localeTopic = "locale_id_" + localeId;
                String oldLocaleTopic = debugNativeAdHandler.getString(context, "dc_locale", "");
                appLogger2.debug("localeTopic: " + localeTopic + ", oldLocaleTopic: " + oldLocaleTopic);
                if (!TextUtils.isEmpty(oldLocaleTopic) && !localeTopic.equals(oldLocaleTopic)) {
                    tagFilter.unsubscribeTopic(oldLocaleTopic);
                }
                tagFilter.subscribeTopic(localeTopic);
                debugNativeAdHandler.putString(context, "dc_locale", localeTopic);
                appLogger2.debug("==> refreshTimezoneTopics");
                String timezoneTopic = LocaleTopics.getTimezoneTopic();
                // The timezone topic is kept in the "push_profile" preferences rather than through
                // PushPrefs.prefs, with the same replace-then-store steps as the topics above.
                SharedPreferences sharedPreferences = context.getSharedPreferences("push_profile", Context.MODE_PRIVATE);
                String defaultTimezone = "";
                String oldTimezoneTopic = sharedPreferences != null ? sharedPreferences.getString("dc_timezone", defaultTimezone) : defaultTimezone;
                appLogger2.debug("timezoneTopic: " + timezoneTopic + ", oldTimezoneTopic: " + oldTimezoneTopic);
                if (!TextUtils.isEmpty(oldTimezoneTopic) && !timezoneTopic.equals(oldTimezoneTopic)) {
                    tagFilter.unsubscribeTopic(oldTimezoneTopic);
                }
                tagFilter.subscribeTopic(timezoneTopic);
                SharedPreferences timezonePreferences = context.getSharedPreferences("push_profile", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = timezonePreferences == null ? null : timezonePreferences.edit();
                if (edit != null) {
                    edit.putString("dc_timezone", timezoneTopic);
                    edit.apply();
                }
                // A null manufacturer skips the topic entirely. Otherwise the name is lowercased
                // and trimmed, so "TECNO KE5" gives manufacture_tecno and "Samsung" gives
                // manufacture_samsung.
                String manufacturer = Build.MANUFACTURER;
                if (manufacturer != null) {
                    StringBuilder topicBuilder = new StringBuilder("manufacture_");
                    String brand = null;
                    if (!TextUtils.isEmpty(manufacturer)) {
                        // Infinix and Tecno variants collapse to their brand name.
                        String trim = manufacturer.toLowerCase().trim();
                        if (!trim.startsWith("infinix")) {
                            if (trim.startsWith("tecno")) {
                                trim = "tecno";
                            }
                            brand = trim;
                        } else {
                            brand = "infinix";
                        }
                    }
                    String manufactureTopic = topicBuilder.append(brand).toString();
                    appLogger2.debug("Subscribe to manufacture topic: ".concat(manufactureTopic));
                    tagFilter.subscribeTopic(manufactureTopic);
                } else {
                    appLogger2.debug("Fail to get manufacture");
                }
                Context trackContext = tagFilter.context;
                SharedPreferences profilePreferences = trackContext.getSharedPreferences("push_profile", Context.MODE_PRIVATE);
                // User info is tracked once: has_tracked_push_user_info is set after the
                // track_push_user event, and missing preferences count as not yet tracked.
                if (profilePreferences == null ? true : !profilePreferences.getBoolean("has_tracked_push_user_info", false)) {
                    HashMap hashMap = new HashMap();
                    // Unlike the topic above, this value is lowercased but neither trimmed nor
                    // collapsed to a brand, and a null manufacturer is sent as "None".
                    if (manufacturer != null) {
                        manufacturer = manufacturer.toLowerCase();
                    } else {
                        TagFilter.logger.debug("Fail to get manufacture");
                        manufacturer = "None";
                    }
                    hashMap.put("manufacture", manufacturer);
                    hashMap.put("lang", LocaleTopics.getLanguage(trackContext));
                    hashMap.put("region", LocaleTopics.resolveRegion(trackContext, AppConstants.getRegion(trackContext).toLowerCase()));
                    hashMap.put("locale_id", tagFilter.getLocaleId());
                    hashMap.put("timezone", LocaleTopics.getTimezoneTopic());
                    // trackAsPro starts true and is cleared by the same licenseHook and
                    // pro-license condition used for isPro.
                    if (TagFilter.licenseHook == null || !LicenseManager.getInstance().isProLicensed()) {
                        trackAsPro = false;
                    }
                    hashMap.put("license", trackAsPro ? "pro" : "free");
                    AdListenerRegistry.getInstance().track("track_push_user", hashMap);
                    SharedPreferences trackedPreferences = trackContext.getSharedPreferences("push_profile", Context.MODE_PRIVATE);
                    SharedPreferences.Editor trackedEditor = trackedPreferences == null ? null : trackedPreferences.edit();
                    if (trackedEditor != null) {
                        trackedEditor.putBoolean("has_tracked_push_user_info", true);
                        trackedEditor.apply();
                    }
                }
                // ready is set before replaying; each queue is cleared after its loop, so every
                // queued entry is processed once here.
                tagFilter.ready = true;
                if (!tagFilter.queuedTopics.isEmpty()) {
                    Iterator topicIterator = tagFilter.queuedTopics.iterator();
                    while (topicIterator.hasNext()) {
                        // Queued topics go through the static processQueuedTopic, while removals
                        // below use the instance method.
                        TagFilter.processQueuedTopic((String) topicIterator.next());
                    }
                    tagFilter.queuedTopics.clear();
                }
                if (!tagFilter.queuedRemovals.isEmpty()) {
                    Iterator removalIterator = tagFilter.queuedRemovals.iterator();
                    while (removalIterator.hasNext()) {
                        tagFilter.processQueuedRemoval((String) removalIterator.next());
                    }
                    tagFilter.queuedRemovals.clear();
                    return;
                }
                return;
        }
    }

    /**
     * Kind 8 passes the AppSetIdInfo result to the payload's handler; any other kind forwards the
     * result with payload as an AdResultHolder.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 8:
                com.vungle.ads.internal.platform.c_2.a((com.vungle.ads.internal.platform.c_2) this.payload, (AppSetIdInfo) obj);
                return;
            default:
                y2_2.a((AdResultHolder) this.payload, obj);
                return;
        }
    }

    /**
     * Kind 12 closes the payload resource, letting its IOException propagate; any other kind
     * reports a network response start.
     */
    @Override
    public void run() throws IOException {
        switch (this.kind) {
            case 12:
                ((ClosableResource) this.payload).close();
                return;
            default:
                ResponseDispatch dispatch = (ResponseDispatch) this.payload;
                NetRequest request = dispatch.request;
                // compareAndSet moves the request state from 1 to 4 atomically, so
                // onResponseStarted fires only for the caller that finds state 1, and not at all
                // once the state has changed.
                if (request.state.compareAndSet(1, 4)) {
                    dispatch.callback.onResponseStarted(request, request.responseInfo);
                    return;
                }
                return;
        }
    }

    /**
     * Kind 21 returns the Task produced by a TaskCallable, kind 22 runs a Runnable and returns an
     * already-completed null task, and the default parses a registration reply Bundle.
     */
    @Override
    public Object then(Task task) throws Exception {
        switch (this.kind) {
            case 21:
                return (Task) ((TaskCallable) this.payload).call();
            case 22:
                ((Runnable) this.payload).run();
                return Tasks.forResult(null);
            default:
                ((SignedParams) this.payload).getClass();
                // getResult(IOException.class) rethrows an IOException the task failed with; a
                // null bundle is reported as SERVICE_NOT_AVAILABLE.
                Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
                if (bundle == null) {
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
                // registration_id is preferred, then unregistered; only when both are absent is
                // error checked: "RST" becomes INSTANCE_ID_RESET, any other value becomes the
                // message, and no error logs a warning and throws SERVICE_NOT_AVAILABLE. A bundle
                // holding only error=TIMEOUT throws IOException("TIMEOUT").
                String string = bundle.getString("registration_id");
                if (string == null) {
                    string = bundle.getString("unregistered");
                    if (string == null) {
                        String error = bundle.getString("error");
                        if ("RST".equals(error)) {
                            throw new IOException("INSTANCE_ID_RESET");
                        } else if (error != null) {
                            throw new IOException(error);
                        } else {
                            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                            throw new IOException("SERVICE_NOT_AVAILABLE");
                        }
                    }
                }
                return string;
        }
    }

    /**
     * Only loadData is kept and kind is fixed at 3, so invoke copies its value into the collector;
     * the other arguments are not stored.
     */
    public SwitchingCallback(EventContext eventContext, LoadInfo loadInfo, d0_2 loadData, IOException iOException, boolean z) {
        this.kind = 3;
        this.payload = loadData;
    }

    @Override
    public void onStateChanged(boolean z) {
        // Forwards the state to the wrapped source; a null payload makes the call do nothing.
        InteractionSource interactionSource = (InteractionSource) this.payload;
        if (interactionSource != null) {
            interactionSource.onStateChanged(z);
        }
    }

    /**
     * eventContext is not stored; only obj and kind are kept, as in the two-argument constructor.
     */
    public SwitchingCallback(EventContext eventContext, Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }
}
