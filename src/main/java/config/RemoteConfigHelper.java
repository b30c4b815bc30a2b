/*
 * Static bridge between the remote config handler and the app's config layer. It tracks readiness,
 * reads booleans and longs from primary then secondary storage, and runs fetch-and-activate behind
 * a minimum-interval check. onFetchComplete drives the rest: its first call marks the helper
 * initialized and runs setupController, which wires the RemoteConfig singleton and notifies
 * listeners, callbacks and queued tasks. Later refreshed calls compare the stored version id and
 * call the controller's onRefresh when it changes. Each call then re-registers the realtime
 * monitor and turns foreground refresh on or off from a remote flag.
 */
package config;

import app.ads4.MultiTypeHolder;
import app.bridge.BridgeWrapper;
import app.cache2.CacheHolder;
import app.core3.BaseApplication;
import app.core3.LifecycleListener;
import app.core6.ComponentHolder;
import executor.DirectExecutor;
import app.frc.RemoteConfigHandler;
import app.frc.values.ConfigPayload;
import app.frc.values.FileStorageHandler;
import app.frc.values.ValueResolver;
import app.license.MultiplexCallback;
import app.lifecycle.AppContext;
import app.lifecycle.AppLogger2;
import app.lifecycle.AppStateManager;
import app.messaging.MessagingServiceState;
import app.misc.AppConstants;
import app.ads.debug.DebugNativeAdHandler;
import app.remoteconfig.RemoteConfigReader;
import app.render.RenderHolder;
import app.async.HashHelper;
import app.runtime.DelegatingHandler;
import app.runtime.LatchCompleteListener;
import app.runtime.LookupHolder;
import app.task4.TaskRunnable;
import app.tasks.TaskContinuation;
import app.tracking.AdListenerRegistry;
import app.util.LogUtils;
import listeners.NodeOwnerHolder;
import mraid.ForegroundListenerHolder;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RemoteConfigHelper {
    public static final AppLogger2 logger;
    /**
     * When null, setupController returns at once and refreshed completions skip onRefresh.
     */
    public static DelegatingHandler controller;
    /**
     * Holds the single registered realtime monitor or null, and is changed here only under the
     * class lock.
     */
    public static MultiTypeHolder realtimeMonitor;
    public static boolean refreshEnabled;
    /**
     * A non-null handler is half of isReady; readers, fetches and monitor registration all go
     * through it.
     */
    public static RemoteConfigHandler remoteConfig;
    /**
     * Flipped once to true by the first onFetchComplete; isReady needs it together with a non-null
     * remoteConfig.
     */
    public static boolean initialized;
    /**
     * Created once; updateForegroundRefresh toggles it under its own lock.
     */
    public static final ForegroundRefresher foregroundRefresher;

    static {
        logger = new AppLogger2(AppLogger2.decode(""));
        initialized = false;
        refreshEnabled = true;
        foregroundRefresher = new ForegroundRefresher(new TaskContinuation(26));
    }

    public static void setupController() {
        DelegatingHandler delegatingHandler = RemoteConfigHelper.controller;
        // Does nothing until a controller is set. The controller's target supplies the config
        // data, the application and the RemoteConfig instance used for the notifications below.
        if (delegatingHandler != null) {
            LogHolder.logger.debug("");
            ComponentHolder componentHolder = (ComponentHolder) delegatingHandler.target;
            RemoteConfigReader remoteConfigReader = new RemoteConfigReader();
            RemoteConfig remoteConfig = RemoteConfig.getInstance();
            com.google.crypto.tink.shaded.protobuf.d_2 configData = (com.google.crypto.tink.shaded.protobuf.d_2) componentHolder.primary;
            int configType = configData.a;
            ConfigParser parser = new ConfigParser();
            parser.fixedRandomNumber = configType;
            // Reader, parser, lookup, render holder and secondary reader are all wired, and
            // initComponents runs, before ready is set. Until then, ConfigReader's getTime and
            // getLong keep returning defaults.
            remoteConfig.primaryConfig = configData;
            remoteConfig.reader = remoteConfigReader;
            remoteConfig.parser = parser;
            LookupHolder lookupHolder = new LookupHolder();
            lookupHolder.lookup = remoteConfig.defaultLookup;
            remoteConfig.lookupHolder = lookupHolder;
            remoteConfig.renderHolder = new RenderHolder(configData);
            remoteConfig.renderHolder.callback = new ControllerCallback(remoteConfig);
            remoteConfig.secondaryReader = new ConfigReader2(remoteConfig.parser, configData);
            remoteConfig.initComponents();
            final Context context = AppContext.context;
            long firstInitTime = 0;
            final SharedPreferences sharedPreferences = context.getSharedPreferences("app_remote_config", Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                firstInitTime = sharedPreferences.getLong("first_init_time", 0L);
            }
            // Records the first initialization time only when none is stored, so later setups keep
            // the original timestamp; a missing preferences object skips the write.
            if (firstInitTime <= 0L) {
                final Context context2 = AppContext.context;
                final long currentTimeMillis = System.currentTimeMillis();
                final SharedPreferences sharedPreferences2 = context2.getSharedPreferences("app_remote_config", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor;
                if (sharedPreferences2 == null) {
                    editor = null;
                }
                else {
                    editor = sharedPreferences2.edit();
                }
                if (editor != null) {
                    editor.putLong("first_init_time", currentTimeMillis);
                    editor.apply();
                }
            }
            // Set before listeners and callbacks run, so they can read real values instead of
            // defaults.
            remoteConfig.ready = true;
            final SharedPreferences sharedPreferences3 = ((BaseApplication)componentHolder.secondary).getSharedPreferences("app_remote_config", Context.MODE_PRIVATE);
            // The first-ready event is tracked once while the preference flag persists. The flag
            // is written before tracking, and later setups see it and skip.
            if (sharedPreferences3 == null || !sharedPreferences3.getBoolean("has_sent_first_remote_config_ready_event", false)) {
                final SharedPreferences sharedPreferences4 = ((BaseApplication)componentHolder.secondary).getSharedPreferences("app_remote_config", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2;
                if (sharedPreferences4 == null) {
                    editor2 = null;
                }
                else {
                    editor2 = sharedPreferences4.edit();
                }
                if (editor2 != null) {
                    editor2.putBoolean("has_sent_first_remote_config_ready_event", true);
                    editor2.apply();
                }
                AdListenerRegistry.getInstance().track("th_first_remote_config_ready", null);
            }
            // Lifecycle listeners are notified first, then RemoteConfig.initialize runs, then
            // callbacks, then queued tasks.
            final ArrayList<?> lifecycleListeners = ((BaseApplication)((BridgeWrapper)componentHolder.tertiary).delegate).lifecycleListeners;
            final int listenerCount = lifecycleListeners.size();
            for (int i = 0; i < listenerCount; i++) {
                ((LifecycleListener) lifecycleListeners.get(i)).onReady();
            }
            RemoteConfig.initialize((RemoteConfig)componentHolder.quaternary);
            synchronized (((RemoteConfig)componentHolder.quaternary).callbacks) {
                final ArrayList<?> callbacks = ((RemoteConfig)componentHolder.quaternary).callbacks;
                final int callbackCount = callbacks.size();
                for (int i = 0; i < callbackCount; i++) {
                    ((RemoteConfigCallback) callbacks.get(i)).onReady();
                }
            }
            // Queued tasks are posted to AppContext and the list is cleared inside the same lock,
            // so each queued task is posted once.
            synchronized (((RemoteConfig)componentHolder.quaternary).pendingTasks) {
                final ArrayList<?> pendingTasks = ((RemoteConfig)componentHolder.quaternary).pendingTasks;
                final int taskCount = pendingTasks.size();
                for (int i = 0; i < taskCount; i++) {
                    AppContext.post((Runnable) pendingTasks.get(i));
                }
                ((RemoteConfig)componentHolder.quaternary).pendingTasks.clear();
            }
        }
    }

    /**
     * Returns false before readiness. A key counts as present if either storage handler's JSON
     * contains it; a null handler, payload or JSON counts as absent.
     */
    public static boolean hasRemoteKey(final String key) {
        if (!isReady()) {
            LogUtils.logWarning("Frc is not ready. Key: ", key, RemoteConfigHelper.logger);
            return false;
        }
        // Checks the config caches directly; falls back to the value lookup when reflection fails
        try {
            final Field declaredField = RemoteConfigHandler.class.getDeclaredField("");
            declaredField.setAccessible(true);
            final FileStorageHandler fileStorageHandler = (FileStorageHandler)declaredField.get(RemoteConfigHelper.remoteConfig);
            if (fileStorageHandler != null) {
                final ConfigPayload payload = fileStorageHandler.getPayload();
                if (payload != null) {
                    final JSONObject json = payload.json;
                    if (json != null && json.has(key)) {
                        return true;
                    }
                }
            }
            final Field declaredField2 = RemoteConfigHandler.class.getDeclaredField("");
            declaredField2.setAccessible(true);
            final FileStorageHandler fileStorageHandler2 = (FileStorageHandler)declaredField2.get(RemoteConfigHelper.remoteConfig);
            if (fileStorageHandler2 == null) {
                return false;
            }
            final ConfigPayload payload2 = fileStorageHandler2.getPayload();
            return payload2 != null && payload2.json != null && payload2.json.has(key);
        }
        catch (NoSuchFieldException | IllegalAccessException ex) {
            RemoteConfigHelper.logger.error(null, ex);
            // The fallback treats any nonzero lookup source as a present key.
            return RemoteConfigHelper.remoteConfig.valueResolver.lookup(key).source != 0;
        }
    }

    /**
     * Unless forced, the fetch is skipped when the last successful refresh lies within
     * MIN_REFRESH_INTERVAL. A stored -1 for never refreshed, or a timestamp later than now, lets
     * the fetch go ahead. For example, last at 1000 ms and now at 1500 ms skips only if the
     * interval exceeds 500 ms.
     */
    public static void fetchAndActivate(final boolean forceRefresh) {
        if (!forceRefresh) {
            final long currentTimeMillis = System.currentTimeMillis();
            final long lastRefreshTime = ((DebugNativeAdHandler)RefreshConstants.cache.prefsStore).getLong(AppContext.context, -1L, "last_successful_refresh_time_millis");
            if (lastRefreshTime >= 0L && currentTimeMillis >= lastRefreshTime && currentTimeMillis - lastRefreshTime < RefreshConstants.MIN_REFRESH_INTERVAL) {
                RemoteConfigHelper.logger.debug("Skip firebaseRemoteFetchAndActivate, last successful refresh is within 12 hours");
                return;
            }
        }
        RemoteConfigHelper.logger.debug("firebaseRemoteFetchAndActivate, forceRefresh: " + forceRefresh);
        // One latch is shared by the task on the new thread and the completion listener at the end
        // of the fetch chain, tying the two together.
        final CountDownLatch downLatch = new CountDownLatch(1);
        new Thread(new TaskRunnable(downLatch, 25)).start();
        // The latch listener is added with addOnCompleteListener, so it runs whether the chain
        // succeeds or fails.
        RemoteConfigHelper.remoteConfig.fetcher.fetch(0L).onSuccessTask(DirectExecutor.INSTANCE, new MultiplexCallback(12)).onSuccessTask(new TaskContinuation(28)).addOnCompleteListener(new LatchCompleteListener(downLatch));
    }

    /**
     * Forces a fetch past the interval check, but only once ready.
     */
    public static void refreshIfReady() {
        if (isReady() && RemoteConfigHelper.remoteConfig != null) {
            fetchAndActivate(true);
        }
    }

    /**
     * Returns the default only when not ready or when the key is absent. Primary storage is read
     * first, and a true or false match there is cached. A match in secondary storage is returned
     * without caching. If neither store yields a match, the mismatch is logged and false is
     * returned.
     */
    public static boolean getBoolean(final String key, final boolean defaultValue) {
        if (!isReady()) {
            RemoteConfigHelper.logger.debug("Frc is not ready, key:".concat(key));
            return defaultValue;
        }
        if (!hasRemoteKey(key)) {
            return defaultValue;
        }
        final ValueResolver valueResolver = RemoteConfigHelper.remoteConfig.valueResolver;
        final Pattern falsePattern = ValueResolver.FALSE_PATTERN;
        final Pattern truePattern = ValueResolver.TRUE_PATTERN;
        final FileStorageHandler primaryStorage = valueResolver.storage;
        final String readValue = ValueResolver.readValue(primaryStorage, key);
        if (readValue != null) {
            if (truePattern.matcher(readValue).matches()) {
                valueResolver.cacheValue(key, primaryStorage.getPayload());
                return true;
            }
            if (falsePattern.matcher(readValue).matches()) {
                valueResolver.cacheValue(key, primaryStorage.getPayload());
                return false;
            }
        }
        final String readValue2 = ValueResolver.readValue(valueResolver.secondaryStorage, key);
        if (readValue2 != null) {
            if (truePattern.matcher(readValue2).matches()) {
                return true;
            }
            if (falsePattern.matcher(readValue2).matches()) {
                return false;
            }
        }
        ValueResolver.logTypeMismatch(key, "Boolean");
        return false;
    }

    /**
     * Returns 0 when not ready or when the key is absent, so callers also get 0 for those cases,
     * not just for a stored zero. In debug mode a test_ variant of the key is used when present.
     */
    public static long getLong(final String key) {
        if (!isReady()) {
            LogUtils.logWarning("Frc is not ready. Key:", key, RemoteConfigHelper.logger);
            return 0L;
        }
        final String resolveTestKey = resolveTestKey(key);
        if (!hasRemoteKey(resolveTestKey)) {
            return 0L;
        }
        final ValueResolver valueResolver = RemoteConfigHelper.remoteConfig.valueResolver;
        final FileStorageHandler primaryStorage = valueResolver.storage;
        final ConfigPayload payload = primaryStorage.getPayload();
        Long value;
        // A missing payload, or a JSONException from getLong such as a non-numeric entry, yields
        // null and moves on to secondary storage; a primary hit is cached before returning.
        if (payload != null) {
            try {
                value = payload.json.getLong(resolveTestKey);
            }
            catch (JSONException ex) {
                value = null;
            }
        }
        else {
            value = null;
        }
        if (value != null) {
            valueResolver.cacheValue(resolveTestKey, primaryStorage.getPayload());
            return value;
        }
        final ConfigPayload payload2 = valueResolver.secondaryStorage.getPayload();
        Long defaultsValue;
        if (payload2 != null) {
            try {
                defaultsValue = payload2.json.getLong(resolveTestKey);
            }
            catch (JSONException ex2) {
                defaultsValue = null;
            }
        }
        else {
            defaultsValue = null;
        }
        // Secondary values are returned uncached; if neither store holds a long, the mismatch is
        // logged and 0 is returned.
        if (defaultsValue != null) {
            return defaultsValue;
        }
        ValueResolver.logTypeMismatch(resolveTestKey, "Long");
        return 0L;
    }

    /**
     * Outside debug mode the key is returned unchanged. In debug mode the prefixed key wins only
     * if hasRemoteKey finds it, which also requires readiness.
     */
    public static String resolveTestKey(final String key) {
        if (LayerBlock.isDebugMode(AppContext.context)) {
            final String prefixKey = HashHelper.prefixKey("test_", key);
            if (hasRemoteKey(prefixKey)) {
                return prefixKey;
            }
        }
        return key;
    }

    public static boolean isReady() {
        return RemoteConfigHelper.remoteConfig != null && RemoteConfigHelper.initialized;
    }

    /**
     * Called after each fetch outcome. The first call does one-time setup whatever refreshed is;
     * later calls react only when refreshed is true.
     */
    public static void onFetchComplete(final boolean refreshed, final boolean recordRefreshTime) {
        if (!RemoteConfigHelper.initialized) {
            // Set before getLong, because getLong returns 0 until isReady sees initialized; the
            // first version id read would otherwise always be 0.
            RemoteConfigHelper.initialized = true;
            if (refreshed) {
                // On a refreshed first call the current version id is stored, so a following
                // refresh with the same id counts as unchanged.
                final long versionId = getLong("");
                ((DebugNativeAdHandler)RefreshConstants.cache.prefsStore).putLong(AppContext.context, versionId, "last_refreshed_frc_version_id");
            }
            if (!AdClickTracker.isInitialized()) {
                AdClickTracker.initialize();
            }
            // setupController runs only here, on the first completion.
            setupController();
            RemoteConfigHelper.logger.debug("OnReady callback hasn't called. Call onReady callback");
        }
        else if (refreshed) {
            // Locks the class, the same lock the synchronized monitor methods use, so a version
            // check never interleaves with monitor changes.
            synchronized (RemoteConfigHelper.class) {
                final long versionId = getLong("");
                RemoteConfigHelper.logger.debug("==> onFrcRefreshed, versionId: " + versionId);
                final CacheHolder cache = RefreshConstants.cache;
                final long lastVersionId = ((DebugNativeAdHandler)cache.prefsStore).getLong(AppContext.context, 0L, "last_refreshed_frc_version_id");
                // With nothing stored, the default 0 never counts as a match. An equal nonzero id,
                // such as stored 7 and fetched 7, skips both the store and onRefresh.
                if (lastVersionId > 0L && lastVersionId == versionId) {
                    RemoteConfigHelper.logger.debug("==> onFrcRefreshed, versionId: " + versionId + " is the same as last refreshed versionId");
                }
                else {
                    ((DebugNativeAdHandler)cache.prefsStore).putLong(AppContext.context, versionId, "last_refreshed_frc_version_id");
                    if (RemoteConfigHelper.controller != null) {
                        RemoteConfigHelper.controller.onRefresh();
                    }
                }
            }
        }
        // The success time used by fetchAndActivate's interval check is written only when
        // refreshed and recordRefreshTime are both true.
        if (refreshed && recordRefreshTime) {
            final long currentTimeMillis = System.currentTimeMillis();
            ((DebugNativeAdHandler)RefreshConstants.cache.prefsStore).putLong(AppContext.context, currentTimeMillis, "last_successful_refresh_time_millis");
        }
        // Runs on every completion, including unrefreshed ones, re-registering the monitor and
        // re-reading the foreground flag.
        addRealtimeMonitor();
        updateForegroundRefresh();
    }

    /**
     * Does nothing without a handler. Any current monitor is removed first, so at most one stays
     * registered. A RuntimeException from registration is logged and leaves realtimeMonitor null.
     */
    public static synchronized void addRealtimeMonitor() {
        if (RemoteConfigHelper.remoteConfig == null) {
            return;
        }
        removeRealtimeMonitor();
        try {
            RemoteConfigHelper.realtimeMonitor = RemoteConfigHelper.remoteConfig.registerMonitor(new NodeOwnerHolder());
            final StringBuilder sb = new StringBuilder("addRealtimeMonitor Version id: ");
            sb.append(getLong(""));
            RemoteConfigHelper.logger.debug(sb.toString());
        }
        catch (RuntimeException ex) {
            RemoteConfigHelper.logger.error("Add realtime monitor failed", null);
            RemoteConfigHelper.logger.error(null, ex);
        }
    }

    /**
     * Unregisters by removing the node from the messaging state's listener set under that state's
     * own lock, then forgets the monitor.
     */
    public static synchronized void removeRealtimeMonitor() {
        if (RemoteConfigHelper.realtimeMonitor == null) {
            return;
        }
        final MessagingServiceState first = (MessagingServiceState)RemoteConfigHelper.realtimeMonitor.secondary;
        final NodeOwnerHolder node = (NodeOwnerHolder)RemoteConfigHelper.realtimeMonitor.primary;
        synchronized (first) {
            ((LinkedHashSet)first.listeners).remove(node);
        }
        RemoteConfigHelper.realtimeMonitor = null;
    }

    /**
     * Reads the flag with default true, so foreground refresh stays on while not ready or when the
     * key is absent.
     */
    public static void updateForegroundRefresh() {
        if (getBoolean("com_RemoteConfigRefreshWhenAppForegroundEnabed", true)) {
            final ForegroundRefresher foregroundRefresher = RemoteConfigHelper.foregroundRefresher;
            synchronized (foregroundRefresher) {
                // Enabling is idempotent. Only a disabled refresher creates a new task and
                // registers a fresh foreground listener, after clearing the holder.
                if (!foregroundRefresher.enabled) {
                    foregroundRefresher.enabled = true;
                    final TaskRunnable task = foregroundRefresher.task = new TaskRunnable(foregroundRefresher, 24);
                    final ForegroundListenerHolder holder = foregroundRefresher.holder;
                    synchronized (holder) {
                        holder.clear();
                        holder.listener = new ForegroundTask(task);
                        AppStateManager.getInstance().foregroundListeners.add((ForegroundTask)holder.listener);
                    }
                    ForegroundRefresher.logger.debug("Start FRC app foreground refresh");
                    AppStateManager.getInstance();
                    // When the app is already in the foreground, onAppGoForeground is called
                    // directly instead of waiting for the registered listener.
                    if (AppConstants.isAppForeground(false)) {
                        ForegroundRefresher.logger.debug("Already app foreground, call onAppGoForeground");
                        foregroundRefresher.onAppGoForeground();
                    }
                }
            }
            RemoteConfigHelper.logger.debug("Enable AppForeground refresh");
        }
        else {
            final ForegroundRefresher foregroundRefresher2 = RemoteConfigHelper.foregroundRefresher;
            synchronized (foregroundRefresher2) {
                // Disabling clears the holder and drops the task only when one exists; calling it
                // while already disabled only logs.
                if (foregroundRefresher2.enabled) {
                    foregroundRefresher2.enabled = false;
                    if (foregroundRefresher2.task != null) {
                        foregroundRefresher2.holder.clear();
                        foregroundRefresher2.task = null;
                    }
                    ForegroundRefresher.logger.debug("Stop FRC app foreground refresh");
                }
            }
            RemoteConfigHelper.logger.debug("Disable AppForeground refresh by remote config, com_RemoteConfigRefreshWhenAppForegroundEnabed: false");
        }
    }
}
