/*
 * One Runnable type dispatches many startup jobs by taskId, so the same class can be posted to
 * handlers and loopers for each step. Case 7 is the main asynchronous initialization: it makes
 * sure case 6 runs on the main thread, starts messaging, logging and native hooks, opens a
 * database, sets up the adapter once, and schedules the watchdog and crash-state work. Cases 0, 1
 * and 3 schedule reporting and flushing on the background looper. Case 8 runs a native call whose
 * errors are reported instead of thrown.
 */
package cybevan;

import adapter.AdapterState;
import app.adapter2.DelegatingAdapter;

import app.adsdk.BackgroundLooper;
import adsdk.LooperProvider;
import app.adsdk.MonitorInitializer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;

import app.billing.AppContextProvider;

import app.cache2.CacheKeyRegistry;

import com.apmps.insight.nativecrash.NativeImpl;
import com.google.android.gms.internal.measurement.zzkm;

import crash.CrashLogger;
import crash.CrashUrlConfig;

import java.lang.reflect.Method;

import logs.LogManager;

import messaging.MessagingServiceState;

import monitoring.CrashState;
import monitoring.Watchdog;

import app.multi.TaggedHolder;

import network.NetworkChecker;

import signals.PlayerInterface;

import app.support2.CommonUtils;

import surface.SurfaceKt;

import tasks.ResultHandler;

public final class StartupTask implements Runnable {
    public static final StartupTask SHARED_TASK = new StartupTask(5);

    public final int taskId;

    public StartupTask(int taskId) {
        this.taskId = taskId;
    }

    private void noOp() {}

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                // Removing pending posts of this instance first drops queued duplicate runs before
                // the retry task is posted.
                LooperProvider.getInstance().handler.removeCallbacks(this);
                final BackgroundLooper bgLooper = LooperProvider.getInstance();
                final Handler bgHandler = LooperProvider.getInstance().handler;
                final Context context = CrashUrlConfig.context;
                // RetryingInitTask reposts itself every 30000 ms until the header parameters are
                // ready.
                final RetryingInitTask retryInitTask = new RetryingInitTask(bgHandler, 30000L);
                retryInitTask.context = context;
                bgLooper.post(retryInitTask);
                break;
            }
            case 1: {
                final StartupTask rawTask = CrashState.current;
                final Context ctx = CrashUrlConfig.context;
                // Pending crash data is flushed only when a network connection exists; the
                // rescheduling below happens either way.
                final boolean isNetworkConnected = NetworkChecker.isConnected(ctx);
                if (isNetworkConnected) {
                    CrashState.flush();
                }
                // A positive CrashState.delay keeps the loop alive: CrashState.current runs again
                // after 15000 ms in the foreground or 60000 ms in the background.
                if (CrashState.delay > 0) {
                    BackgroundLooper processLooper = LooperProvider.getInstance();
                    long delayMillis;
                    final boolean isForeground = AppContextProvider.isForeground(CrashUrlConfig.context);
                    if (isForeground) {
                        delayMillis = 15000;
                    } else {
                        delayMillis = 60000;
                    }
                    processLooper.postDelayed(rawTask, delayMillis);
                }
                break;
            }
            case 2:
                // Start watchdog scheduler
                Watchdog.getInstance().start();
                break;
            case 3:
                if (CrashState.isReady()) {
                    // A positive delay is what case 1 checks before rescheduling
                    // CrashState.current.
                    CrashState.delay = 40;
                    LooperProvider.getInstance().post(CrashState.current);
                }
                break;
            case 4:
                // The trace section is closed on both paths: the catch ends it before rethrowing,
                // and the normal path ends it after the try.
                try {
                    Method traceMethod = q3.h_2.b;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (k4.j_2.c()) {
                        k4.j_2.a().d();
                    }
                } catch (Throwable e) {
                    Method traceMethod = q3.h_2.b;
                    Trace.endSection();
                    throw e;
                }
                Trace.endSection();
                break;
            case 5:
                zzkm.zzc();
                break;
            case 6:
                // The flag is set before the native call, so case 7 does not post another case-6
                // task even if this call throws.
                MonitorInitializer.initialized = true;
                NativeImpl.i();
                break;
            case 7: {
                // Case 6 is posted to the main looper only if it has not run yet; the rest of case
                // 7 continues without waiting for it.
                if (!MonitorInitializer.initialized) {
                    final Looper mainLooper = Looper.getMainLooper();
                    Handler handler = new Handler(mainLooper);
                    Runnable task = new StartupTask(6);
                    handler.post(task);
                }
                final Context ctx = CrashUrlConfig.context;

                MessagingServiceState.init();
                LogManager.init();
                // A negative return is treated below as a failed callback-thread creation.
                final int pipeCreationError = NativeImpl.b();

                NativeImpl.d();

                // At most one error is reported: a native library load failure takes precedence
                // over a negative pipe result.
                if (MonitorInitializer.loadFailed) {
                    int aidErrorCode = CrashLogger.errorCode;
                    String msg = "NativeLibraryLoad faild";
                    SurfaceKt.reportError(msg);
                } else if (pipeCreationError < 0) {
                    int aidErrorCode = CrashLogger.errorCode;
                    String msg = "createCallbackThread faild";
                    SurfaceKt.reportError(msg);
                }

                TaggedHolder f1 = TaggedHolder.getInstance();
                f1.openDatabase(ctx);

                int aidErrorCode = CrashLogger.errorCode;

                final BackgroundLooper processLooper = LooperProvider.getInstance();
                Runnable runnable = new PlayerInterface();
                ((PlayerInterface) runnable).context = ctx;
                processLooper.postDelayed(runnable, 0L);

                // Init Adapter
                final DelegatingAdapter d = DelegatingAdapter.getInstance(ctx);
                final AdapterState adp = (AdapterState) d.delegate;
                // The ready flag makes adapter setup happen once. The registry and
                // ResultHandler(26) point at each other, and the handler first runs 5000 ms later.
                if (!adp.ready) {
                    CacheKeyRegistry r = new CacheKeyRegistry();
                    CacheKeyRegistry manager = r;

                    ResultHandler retry = new ResultHandler(26);
                    retry.registry = manager;

                    manager.digestPool = retry;
                    manager.cache = adp;

                    final BackgroundLooper looper = LooperProvider.getInstance();
                    final long offsetMs = 5000;
                    looper.postDelayed(retry, offsetMs);

                    adp.cache = manager;
                    adp.appId = CrashUrlConfig.appId;
                    adp.ready = true;
                }

                {
                    final Watchdog wd = Watchdog.getInstance();
                    // The watchdog task runs at once if work is already pending, and otherwise
                    // after 30000 ms.
                    if (Watchdog.pending.isEmpty()) {
                        wd.looper.postDelayed(wd.task, 30000L);
                    } else {
                        wd.looper.post(wd.task);
                    }
                }

                {
                    NativeImpl.g();

                    // This is the same readiness check and delay of 40 as case 3, run after
                    // CrashState.init.
                    CrashState.init();
                    if (CrashState.isReady()) {
                        CrashState.delay = 40;
                        LooperProvider.getInstance().post(CrashState.current);
                    }
                }

                NativeImpl.k();
                CommonUtils.appendTrace("afterNpthInitAsync", "noValue");
                break;
            }
            case 8:
                // Errors from the native call are reported, and failures of the report itself are
                // swallowed, so this case never throws.
                try {
                    NativeImpl.l();
                } catch (final Throwable e) {
                    try {
                        CrashLogger.report(e);
                    } catch (Throwable ignored) {
                        // Reporting failures are ignored
                    }
                }
                break;
            default:
                break;
        }
    }
}
