/*
 * Routes Android activity lifecycle callbacks to one of five kinds of target, chosen by mode.
 * Every callback switches on mode and casts target to the type that mode expects: 0 drives
 * AppStateManager, 1 feeds a zzlj through the handleActivity* methods, 2 records names and times
 * in a ScreenTracker, and 3 counts started activities in a ConfigHolder. Mode 4, handled by the
 * default branch of onActivityCreated, deduplicates notification message ids in an ArrayDeque and
 * reports conversion data. The caller must pair each mode with a target of the matching type, or
 * the casts fail at the first callback.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.measurement.zzdf;
import com.google.android.gms.measurement.internal.zzd;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzhz;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzkw;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzlu;
import com.google.android.gms.measurement.internal.zzmb;
import com.google.android.gms.measurement.internal.zzoc;

import com.bumptech.glide.d_2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Objects;

import core.ServiceLocator;
import app.drama3.ConfigHolder;
import app.drama3.LogTimestampStrategy;

import measurement.DeepLinkRunnable;
import measurement.ScreenRunnable;
import measurement.StateRunnable;
import measurement.TimedEventRunnable;
import measurement.TimedRunnable;

import tracking.ScreenTracker;
import analytics.AnalyticsImpl;
import analytics.AnalyticsProvider;
import validation.ValidationUtils;

public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks, zzkw {

    /**
     * Selects the role every callback plays. It is final, so one instance keeps one role for its
     * whole life, and values other than 0–3 reach only the default branches.
     */
    public final int mode;

    /**
     * Role-specific state: an AppStateManager for 0, a zzlj for 1, a ScreenTracker for 2, a
     * ConfigHolder for 3, and an ArrayDeque of seen message id strings for 4. Each callback casts
     * it to the type its mode expects.
     */
    public Object target;

    /**
     * Used for modes 0–3, where the caller supplies the object that the callbacks will cast target
     * to.
     */
    public ActivityCallbacks(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Only mode 4 gets a target here: a new ArrayDeque with initial capacity 10, which grows past
     * that as needed. For any other mode target stays null.
     */
    public ActivityCallbacks(int mode) {
        this.mode = mode;
        switch (mode) {
            case 4:
                target = new ArrayDeque(10);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (mode) {
            case 0: {
                // Mode 0 only logs and runs runPendingCallbacks on every activity event except
                // save state. The background switch itself comes from AppStateManager.onPause, not
                // from here.
                AppStateManager.logger.debug("onActivityPaused: " + String.valueOf(activity.getClass()));
                AppStateManager.runPendingCallbacks((AppStateManager) target);
                break;
            }
            case 1: {
                // Every mode 1 callback passes its handler the zzdf from zzdf.zza(activity), never
                // the Activity itself. The resume and destroy handlers compare these values with
                // Objects.equals.
                handleActivityPaused(zzdf.zza(activity));
                break;
            }
            case 2: {
                ScreenTracker tracker = (ScreenTracker) target;
                tracker.pausedName = activity.getClass().getName();
                tracker.pausedTime = System.currentTimeMillis();

                // resumeCount is resumed minus paused activities, and the pause that brings it to
                // 0 marks the app as left. Example: one resumed activity goes from 1 to 0, which
                // clears isResumed and inForeground and stamps pausedUptime.
                tracker.resumeCount--;
                if (tracker.resumeCount == 0) {
                    tracker.isResumed = false;
                    ScreenTracker.inForeground = false;
                    tracker.pausedUptime = SystemClock.uptimeMillis();
                } else if (tracker.resumeCount < 0) {
                    tracker.resumeCount = 0;
                    tracker.isResumed = false;
                    ScreenTracker.inForeground = false;
                    tracker.pausedUptime = SystemClock.uptimeMillis();
                }

                ScreenTracker.logEvent(tracker, tracker.pausedName, tracker.pausedTime, "onPause");
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (mode) {
            case 0: {
                AppStateManager.logger.debug("onActivityStarted: " + String.valueOf(activity.getClass()));
                AppStateManager.runPendingCallbacks((AppStateManager) target);
                break;
            }
            // Mode 1 ignores start and stop; its handlers run only on create, resume, pause, save
            // state and destroy.
            case 1: {
                break;
            }
            case 2: {
                ScreenTracker tracker = (ScreenTracker) target;
                tracker.startedName = activity.getClass().getName();
                tracker.startedTime = System.currentTimeMillis();
                ScreenTracker.logEvent(tracker, tracker.startedName, tracker.startedTime, "onStart");
                break;
            }
            case 3: {
                ConfigHolder manager = (ConfigHolder) target;
                // counter is started minus stopped activities. Only the first start (0 to 1) while
                // enabled is set turns enabled off and calls tryAddLogTimestampWrapper; later
                // starts (2, 3, …) change only the count.
                int newCount = manager.counter + 1;
                manager.counter = newCount;
                if (newCount == 1 && manager.enabled) {
                    manager.enabled = false;
                    LogTimestampStrategy.getInstance().tryAddLogTimestampWrapper("", "SdkUserLogs/saveUserActiveLogs");
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        switch (mode) {
            case 0: {
                AppStateManager.logger.debug("onActivityCreated: " + String.valueOf(activity.getClass()));
                AppStateManager.runPendingCallbacks((AppStateManager) target);
                break;
            }
            case 1: {
                handleActivityCreated(zzdf.zza(activity), savedInstanceState);
                break;
            }
            case 2: {
                ScreenTracker tracker = (ScreenTracker) target;
                // createdNames and createdTimes are parallel lists. Each create appends to both at
                // the same index, and onActivityDestroyed removes from both at one index, so they
                // keep the same length.
                tracker.createdName = activity.getClass().getName();
                tracker.createdTime = System.currentTimeMillis();
                // hasSavedState and inForeground are static, so the latest create from any tracker
                // overwrites them. onActivityResumed reads both to choose lastState.
                ScreenTracker.hasSavedState = savedInstanceState != null;
                ScreenTracker.inForeground = true;
                tracker.createdNames.add(tracker.createdName);
                tracker.createdTimes.add(Long.valueOf(tracker.createdTime));
                ScreenTracker.logEvent(tracker, tracker.createdName, tracker.createdTime, "onCreate");
                break;
            }
            case 3: {
                break;
            }
            default: {
                // Mode 4 looks only at the intent that launched the activity, for a message id and
                // the nested analytics Bundle.
                Intent intent = activity.getIntent();
                if (intent != null) {
                    ArrayDeque<String> dedupeSet = (ArrayDeque<String>) target;
                    Bundle sourceBundle = null;
                    try {
                        // Reading extras can throw a RuntimeException, which is caught below.
                        // sourceBundle is assigned last, so after a throw it stays null and all
                        // conversion handling is skipped.
                        Bundle extras = intent.getExtras();
                        if (extras != null) {
                            // The id is read from google.message_id first, with message_id as the
                            // fallback. An empty or missing id skips deduplication but still lets
                            // the analytics data be read.
                            String msgId = extras.getString("google.message_id");
                            if (msgId == null) {
                                msgId = extras.getString("message_id");
                            }
                            if (!TextUtils.isEmpty(msgId)) {
                                // A seen id leaves the whole switch case through break, so a later
                                // activity created for the same message reports nothing. No branch
                                // here removes ids, so they stay in the deque for the life of this
                                // object.
                                if (dedupeSet.contains(msgId)) {
                                    break;
                                }
                                dedupeSet.add(msgId);
                            }
                            // read nested source Bundle
                            sourceBundle = extras.getBundle("gcm.n.analytics_data");
                        }
                    } catch (RuntimeException e) {
                        Log.w("FirebaseMessaging", "Failed trying to get analytics data from Intent extras.", e);
                    }
                    String conversionTracking = null;
                    if (sourceBundle != null) {
                        conversionTracking = sourceBundle.getString("google.c.a.e");
                    }
                    // Conversion handling runs only when google.c.a.e is "1". A missing key gives
                    // null, which "1".equals treats as false without throwing.
                    if ("1".equals(conversionTracking)) {
                        if (sourceBundle != null) {
                            String trackConversion = sourceBundle.getString("google.c.a.tc");
                            // With google.c.a.tc also "1" the campaign is attributed. Any other
                            // value, absence included, only logs at debug level.
                            if ("1".equals(trackConversion)) {
                                ServiceLocator locator = ServiceLocator.getInstance();
                                AnalyticsProvider provider = (AnalyticsProvider) locator.get(AnalyticsProvider.class);
                                // Level 3 is Log.DEBUG, so the message is written only when that
                                // tag is loggable at debug.
                                if (Log.isLoggable("FirebaseMessaging", 3)) {
                                    Log.d("FirebaseMessaging", "Received event with track-conversion=true. Setting user property and reengagement event");
                                }
                                // The provider is looked up anew on each qualifying create; null
                                // means ServiceLocator has no AnalyticsProvider, and only a
                                // warning is logged. A non-null provider must be an AnalyticsImpl
                                // because it is cast.
                                if (provider != null) {
                                    // If google.c.a.c_id is absent, null goes into both the user
                                    // property value and the campaign entry of the event bundle.
                                    String attributionIdentifiers = sourceBundle.getString("google.c.a.c_id");
                                    AnalyticsImpl impl = (AnalyticsImpl) provider;
                                    if (ValidationUtils.isValidName("") && ValidationUtils.isValidPair("", "")) {
                                        impl.analytics.setUserProperty("", "", attributionIdentifiers);
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putString("source", "Firebase");
                                    bundle.putString("medium", "notification");
                                    bundle.putString("campaign", attributionIdentifiers);
                                    impl.logEvent("", "", bundle);
                                } else {
                                    Log.w("FirebaseMessaging", "Unable to set user property for conversion tracking:  analytics library is missing");
                                }
                            } else if (Log.isLoggable("FirebaseMessaging", 3)) {
                                Log.d("FirebaseMessaging", "Received event with track-conversion=false. Do not set user property");
                            }
                        }
                        // d_2.n receives the source bundle whenever google.c.a.e is "1", whether
                        // or not track-conversion was set.
                        d_2.n(sourceBundle, "");
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        switch (mode) {
            // Only mode 1 reacts to save state. handleActivitySaveInstanceState may add a screen
            // entry into outState.
            case 1: {
                handleActivitySaveInstanceState(zzdf.zza(activity), outState);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (mode) {
            case 0: {
                AppStateManager.logger.debug("onActivityResumed: " + String.valueOf(activity.getClass()));
                AppStateManager manager = (AppStateManager) target;
                manager.currentActivity = activity;
                AppStateManager.runPendingCallbacks(manager);
                Handler handler = manager.handler;
                // A non-null handler means scheduleForegroundCheck has posted its 200 ms delayed
                // check after a process resume. An activity resume that arrives first cancels
                // every pending message on that handler, clears the field and notifies at once, so
                // foreground is announced once rather than twice. With no pending handler nothing
                // is notified here.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    manager.handler = null;
                    manager.notifyForeground();
                    break;
                }
                break;
            }
            case 1: {
                handleActivityResumed(zzdf.zza(activity));
                break;
            }
            case 2: {
                ScreenTracker tracker = (ScreenTracker) target;
                tracker.resumedName = activity.getClass().getName();
                tracker.resumedTime = System.currentTimeMillis();

                tracker.resumeCount++;
                // Only the change from not resumed to resumed can set lastState. Resuming a second
                // activity while another is still resumed leaves isResumed true and skips this
                // block.
                if (!tracker.isResumed) {
                    // firstLaunch is static: the first such change records state 1 and clears the
                    // flag, so later changes skip this step.
                    if (ScreenTracker.firstLaunch) {
                        ScreenTracker.firstLaunch = false;
                        ScreenTracker.lastState = 1;
                        ScreenTracker.lastStateTime = tracker.resumedTime;
                    }

                    // The state changes only when the activity class that last paused comes back.
                    // Example: A pauses as the last resumed activity (inForeground false), then A
                    // resumes, giving 3. If A was instead recreated without a saved Bundle before
                    // resuming, onActivityCreated set inForeground true and hasSavedState false,
                    // giving 4. Both checks read the same inForeground value, so at most one
                    // applies.
                    if (tracker.resumedName.equals(tracker.pausedName)) {
                        if (ScreenTracker.inForeground && !ScreenTracker.hasSavedState) {
                            ScreenTracker.lastState = 4;
                            ScreenTracker.lastStateTime = tracker.resumedTime;
                        }

                        if (!ScreenTracker.inForeground) {
                            ScreenTracker.lastState = 3;
                            ScreenTracker.lastStateTime = tracker.resumedTime;
                        }
                    }
                }

                tracker.isResumed = true;
                ScreenTracker.logEvent(tracker, tracker.resumedName, tracker.resumedTime, "onResume");
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (mode) {
            case 0: {
                AppStateManager.logger.debug("onActivityStopped: " + String.valueOf(activity.getClass()));
                AppStateManager.runPendingCallbacks((AppStateManager) target);
                break;
            }
            case 1: {
                break;
            }
            case 2: {
                ScreenTracker tracker = (ScreenTracker) target;
                tracker.stoppedName = activity.getClass().getName();
                tracker.stoppedTime = System.currentTimeMillis();
                ScreenTracker.logEvent(tracker, tracker.stoppedName, tracker.stoppedTime, "onStop");
                break;
            }
            case 3: {
                ConfigHolder manager = (ConfigHolder) target;
                // This is the matching decrement. When the count falls to 0 or below while enabled
                // is off, enabled is turned back on and the same tryAddLogTimestampWrapper call is
                // made. Example: start A (1, off), start B (2), stop A (1), stop B (0, on).
                int newCount = manager.counter - 1;
                manager.counter = newCount;
                if (newCount <= 0 && !manager.enabled) {
                    manager.enabled = true;
                    LogTimestampStrategy.getInstance().tryAddLogTimestampWrapper("", "SdkUserLogs/saveUserActiveLogs");
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (mode) {
            case 0: {
                AppStateManager.logger.debug("onActivityDestroyed: " + String.valueOf(activity.getClass()));
                AppStateManager manager = (AppStateManager) target;
                Activity currentActivity = manager.currentActivity;
                // Reference comparison: destroying an activity other than the current one leaves
                // currentActivity in place.
                if (activity == currentActivity) {
                    manager.currentActivity = null;
                }
                AppStateManager.runPendingCallbacks(manager);
                break;
            }
            case 1: {
                handleActivityDestroyed(zzdf.zza(activity));
                break;
            }
            case 2: {
                String name = activity.getClass().getName();
                ScreenTracker tracker = (ScreenTracker) target;
                ArrayList<String> createdNames = tracker.createdNames;
                ArrayList<Long> createdTimes = tracker.createdTimes;
                // indexOf finds the first entry with this class name. With [A, B, A], destroying
                // an A removes index 0 and leaves [B, A] in both lists. A name never recorded
                // removes nothing but is still appended to the destroyed lists.
                int idx = createdNames.indexOf(name);
                if (idx >= 0 && idx < createdNames.size()) {
                    createdNames.remove(idx);
                    createdTimes.remove(idx);
                }
                tracker.destroyedNames.add(name);
                long now = System.currentTimeMillis();
                tracker.destroyedTimes.add(Long.valueOf(now));
                ScreenTracker.logEvent(tracker, name, now, "onDestroy");
                break;
            }
            default:
                break;
        }
    }

    private final void onPreCreated(Activity activity, Bundle savedInstanceState) {
    }

    private final void onPreStarted(Activity activity) {
    }

    private final void onPreStopped(Activity activity) {
    }

    private final void onPreResumed(Activity activity) {
    }

    private final void onPrePaused(Activity activity) {
    }

    private final void onPreSaveState(Activity activity) {
    }

    private final void onPreDestroyed(Activity activity) {
    }

    private final void onPostCreated(Activity activity, Bundle savedInstanceState) {
    }

    private final void onPostStarted(Activity activity, Bundle savedInstanceState) {
    }

    private final void onPostResumed(Activity activity, Bundle savedInstanceState) {
    }

    private final void onPostSaveState(Activity activity, Bundle outState) {
    }

    private final void onPostPaused(Activity activity) {
    }

    private final void onPostStopped(Activity activity) {
    }

    private final void onPostDestroyed(Activity activity) {
    }

    private final void onPostDestroyedStub(Activity activity) {
    }

    /**
     * Looks for a deep-link URI and posts a DeepLinkRunnable carrying it to the zzhz in the
     * service's h field. Whatever happens, the finally block passes the same zzdf and Bundle to p0
     * of the zzmb in the service's m field.
     */
    public void handleActivityCreated(zzdf info, Bundle bundle) {
        zzlj lifecycle = (zzlj) target;
        try {
            zzic service = (zzic) lifecycle.c;
            zzgu logger = service.g;
            zzic.g(logger);
            logger.p.a("onActivityCreated");
            Intent intent = info.zzc;
            Uri uri = null;
            if (intent != null) {
                Bundle extras = null;
                Uri data = intent.getData();
                // A hierarchical intent data URI wins. Otherwise, including an opaque URI with no
                // slash after the scheme, the referral URL extra is parsed instead; an empty or
                // missing extra leaves uri null and nothing is posted.
                if (data != null && data.isHierarchical()) {
                    uri = data;
                } else {
                    extras = intent.getExtras();
                    if (extras != null) {
                        String referrer = extras.getString("com.android.vending.referral_url");
                        if (!TextUtils.isEmpty(referrer)) {
                            uri = Uri.parse(referrer);
                        }
                    }
                }
                // The parsed referral string may itself be opaque, so the hierarchy is checked
                // again before any query parameter is read.
                if (uri != null && uri.isHierarchical()) {
                    zzic.e(service.j);
                    String callingPackage = intent.getStringExtra("android.intent.extra.REFERRER_NAME");
                    String source = "";
                    // source keeps its initial value for the three listed referrer names and
                    // becomes "auto" for any other value, including a missing extra (null).
                    if (!"android-app://com.google.android.googlequicksearchbox/https/www.google.com".equals(callingPackage)
                            && !"https://www.google.com".equals(callingPackage)
                            && !"android-app://com.google.appcrawler".equals(callingPackage)) {
                        source = "auto";
                    }
                    // medium is the referrer query parameter, or null when the URI has none.
                    // isFresh is true when the activity is created without a saved-state Bundle.
                    String medium = uri.getQueryParameter("referrer");
                    boolean isFresh = bundle == null;
                    zzhz handler = service.h;
                    zzic.g(handler);
                    handler.q0(new DeepLinkRunnable(this, isFresh, uri, source, medium));
                }
            }
        } catch (RuntimeException e) {
            // A RuntimeException anywhere above is logged through the service's g field and does
            // not escape the lifecycle callback.
            zzgu logger = ((zzic) lifecycle.c).g;
            zzic.g(logger);
            logger.h.b("Throwable caught in onActivityCreated", e);
        } finally {
            // The finally block also runs after a caught exception, so p0 still sees this create.
            zzmb observable = ((zzic) lifecycle.c).m;
            zzic.f(observable);
            observable.p0(info, bundle);
        }
    }

    /**
     * Under lock n, clears i if it holds the destroyed zzdf. Only when the owning zzic's e.v0() is
     * true does it then drop the entry in h under the activity's zza key.
     */
    public void handleActivityDestroyed(zzdf info) {
        zzlj lifecycle = (zzlj) target;
        zzmb observable = ((zzic) lifecycle.c).m;
        zzic.f(observable);
        synchronized (observable.n) {
            if (Objects.equals(observable.i, info)) {
                observable.i = null;
            }
        }
        if (!((zzic) observable.c).e.v0()) {
            return;
        }
        observable.h.remove(Integer.valueOf(info.zza));
    }

    /**
     * Pause first sets m false and j true under lock n. It then posts one runnable chosen by v0(),
     * and after that a TimedEventRunnable to the zzoc with flag 1; handleActivityResumed posts the
     * same kind with 0.
     */
    public void handleActivityPaused(zzdf info) {
        zzlj lifecycle = (zzlj) target;
        zzic service = (zzic) lifecycle.c;
        zzmb observable = service.m;
        zzic.f(observable);
        synchronized (observable.n) {
            observable.m = false;
            observable.j = true;
        }
        zzic untyped = (zzic) observable.c;
        // The time is read here, before posting, so the runnables receive the time of this
        // callback.
        long timestamp = untyped.l.elapsedRealtime();
        if (!untyped.e.v0()) {
            observable.e = null;
            zzhz handler = untyped.h;
            zzic.g(handler);
            handler.q0(new TimedRunnable(observable, timestamp));
        } else {
            // With v0() true, m0 computes the state for this zzdf, the current e is kept in f, e
            // is cleared, and ScreenRunnable gets both the state and the time. With v0() false, e
            // is only cleared.
            zzlu state = observable.m0(info);
            observable.f = observable.e;
            observable.e = null;
            zzhz handler = untyped.h;
            zzic.g(handler);
            handler.q0(new ScreenRunnable(observable, state, timestamp));
        }
        zzoc compositor = service.i;
        zzic.f(compositor);
        zzic untypedCompositor = (zzic) compositor.c;
        long compositorTimestamp = untypedCompositor.l.elapsedRealtime();
        zzhz compositorHandler = untypedCompositor.h;
        zzic.g(compositorHandler);
        compositorHandler.q0(new TimedEventRunnable(compositor, compositorTimestamp, 1));
    }

    /**
     * Resume posts to the zzoc first with flag 0, then updates the zzmb. Under lock n it sets m
     * true, and for a zzdf different from i it records the new one in i and clears j.
     */
    public void handleActivityResumed(zzdf info) {
        zzlj lifecycle = (zzlj) target;
        zzic service = (zzic) lifecycle.c;
        zzoc compositor = service.i;
        zzic.f(compositor);
        zzic untypedCompositor = (zzic) compositor.c;
        long compositorTimestamp = untypedCompositor.l.elapsedRealtime();
        zzhz compositorHandler = untypedCompositor.h;
        zzic.g(compositorHandler);
        compositorHandler.q0(new TimedEventRunnable(compositor, compositorTimestamp, 0));

        zzmb observable = service.m;
        zzic.f(observable);
        synchronized (observable.n) {
            observable.m = true;
            if (!Objects.equals(info, observable.i)) {
                // The nested synchronized on the same monitor cannot deadlock, because Java
                // intrinsic locks are reentrant and this thread already holds n.
                synchronized (observable.n) {
                    observable.i = info;
                    observable.j = false;
                }
                zzic untyped = (zzic) observable.c;
                // When v0() is true and the activity changed, k is cleared and StateRunnable is
                // posted with 1 before the branch below runs.
                if (untyped.e.v0()) {
                    observable.k = null;
                    zzhz handler = untyped.h;
                    zzic.g(handler);
                    handler.q0(new StateRunnable(observable, 1));
                }
            }
        }

        zzic untyped = (zzic) observable.c;
        // With v0() false, e is restored from k and StateRunnable gets 0. Otherwise m0 computes
        // the state, q0 applies it with the zzb of the zzdf, and a TimedRunnable is posted for the
        // zzd in o with the current elapsed time.
        if (!untyped.e.v0()) {
            observable.e = observable.k;
            zzhz handler = untyped.h;
            zzic.g(handler);
            handler.q0(new StateRunnable(observable, 0));
        } else {
            zzlu state = observable.m0(info);
            observable.q0(info.zzb, state, false);
            zzd dispatcher = ((zzic) observable.c).o;
            zzic.d(dispatcher);
            zzic dispatchRef = (zzic) dispatcher.c;
            long dispatchTimestamp = dispatchRef.l.elapsedRealtime();
            zzhz dispatchHandler = dispatchRef.h;
            zzic.g(dispatchHandler);
            dispatchHandler.q0(new TimedRunnable(dispatcher, dispatchTimestamp));
        }
    }

    /**
     * Stores the recorded screen state in outState. It returns without writing when v0() is false,
     * outState is null, or h holds nothing for this activity's zza key.
     */
    public void handleActivitySaveInstanceState(zzdf info, Bundle bundle) {
        zzlj lifecycle = (zzlj) target;
        zzic service = (zzic) lifecycle.c;
        zzmb observable = service.m;
        zzic.f(observable);
        if (!((zzic) observable.c).e.v0()) {
            return;
        }
        if (bundle == null) {
            return;
        }
        zzlu state = (zzlu) observable.h.get(info.zza);
        if (state == null) {
            return;
        }
        // The nested Bundle holds state.c as a long plus the name and referrer name from a and b.
        // On recreation the platform hands outState back to onActivityCreated, which passes it to
        // handleActivityCreated.
        Bundle copy = new Bundle();
        copy.putLong("", state.c);
        copy.putString("name", state.a);
        copy.putString("referrer_name", state.b);
        bundle.putBundle("com.google.app_measurement.screen_service", copy);
    }
}
