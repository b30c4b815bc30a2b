/*
 * Manages AppLog analytics instances keyed by app id, plus a small per-app event cache that is
 * uploaded later through setAppLogInstance. init picks an instance: the externally set one, then
 * one already registered with AppLogManager, then a newly built one. It then stamps a version
 * header on it and caches it. setAppLogInstance does the same for a caller-supplied instance and
 * then replays the cached events through the subclass's upload. A process-wide observer per app id
 * forwards each non-empty device id to LiveAppLog and VodAppLog, and the instance map and event
 * cache are each guarded by locking on the map itself.
 */
package com.prirovio.common.applog;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import registry.BizConfigRegistry;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.AppLogManager;
import com.bytedance.applog.IAppLogInstance;
import com.bytedance.applog.IDataObserver;
import com.bytedance.applog.ILogger;
import com.bytedance.applog.InitConfig;

import settings.AppConfig;

import io.bidmachine.SdkLog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public abstract class BaseAppLogWrapper {

    private static final String TAG = "BaseAppLogWrapper";

    /**
     * Insertion-ordered map from app id to instance; every read and write locks on this map, and
     * one instance may sit under several app ids, which start() allows for.
     */
    protected final Map<String, IAppLogInstance> sAppLogInstanceMap = new LinkedHashMap<>();

    /**
     * Passed with the app id to BizConfigRegistry.lookup when version info is added and when the
     * default app id is decided.
     */
    protected int mBizType;
    /**
     * Per app id and event name at most this many events are kept, the oldest being evicted first.
     */
    private static final int MAX_CACHE_SIZE = 10;
    /**
     * Maps app id to (event name to LinkedList of JSONObject); the inner values are typed Object,
     * so readers cast them back to LinkedList.
     */
    protected final HashMap<String, HashMap<String, Object>> mLogObject = new HashMap<>();
    /**
     * When non-null, init uses this instance for any app id instead of looking one up or creating
     * one.
     */
    public IAppLogInstance mExternAppLogInstance;
    /**
     * Static, so all wrappers share one observer per app id; accessed only through the
     * synchronized getMyDataObserver.
     */
    private static HashMap<String, MyDataObserver> sMyDataObserverList = new HashMap<>();
    /**
     * Set by updateDefaultAppId: the first app id seen, then replaced whenever a non-null config
     * accompanies an id.
     */
    public String mDefaultAppId;

    /**
     * Reacts to device id events from AppLog; only the device id is used, and the remote config,
     * AB config and vids callbacks ignore their input.
     */
    public static class MyDataObserver implements IDataObserver {
        private final String mAppId;

        public MyDataObserver(String appId) {
            mAppId = appId;
        }

        @Override
        public void onIdLoaded(@NonNull String newDid, @NonNull String iid, @NonNull String ssid) {
            SdkLog.log(TAG, "onIdLoaded");
            // An empty device id is not forwarded, so the wrappers keep whatever id they had.
            if (!TextUtils.isEmpty(newDid)) {
                notifyDid(newDid);
            }
        }

        @Override
        public void onRemoteIdGet(boolean ab, @Nullable String oldDid,
                                  @NonNull String newDid, @NonNull String oldIid,
                                  @NonNull String newIid, @NonNull String oldSsid,
                                  @NonNull String newSsid) {
            SdkLog.log(TAG, "onRemoteIdGet");
            if (!TextUtils.isEmpty(newDid)) {
                notifyDid(newDid);
            }
        }

        @Override
        public void onRemoteConfigGet(boolean b, JSONObject jsonObject) {

        }

        @Override
        public void onRemoteAbConfigGet(boolean b, JSONObject jsonObject) {

        }

        /**
         * Forwards to both LiveAppLog and VodAppLog, so each one's updateDeviceID receives the id
         * for this observer's app id.
         */
        private void notifyDid(String newDid) {
            LiveAppLog.getInstance().updateDeviceID(mAppId, newDid);
            VodAppLog.getInstance().updateDeviceID(mAppId, newDid);
        }

        @Override
        public void onAbVidsChange(String vids, String extVids) {
            // do nothing
        }
    }

    /**
     * Called from MyDataObserver whenever a non-empty device id arrives for appId.
     */
    public abstract void updateDeviceID(String appId, String deviceID);

    /**
     * Lazily creates and memoizes one observer per app id; the static lock keeps two threads from
     * creating two observers for the same id.
     */
    public static synchronized MyDataObserver getMyDataObserver(String appId) {
        MyDataObserver MyDataObserver = sMyDataObserverList.get(appId);
        if (MyDataObserver == null) {
            MyDataObserver = new MyDataObserver(appId);
            sMyDataObserverList.put(appId, MyDataObserver);
        }
        return MyDataObserver;
    }

    /**
     * Returns early on an empty app id, and when an instance is already cached for the id only the
     * default app id is updated and nothing is rebuilt. A newly built instance is auto-started and
     * uses the singapore region.
     */
    public void init(AppConfig appConfig, boolean isTTSDK) {
        String appId = appConfig.appId;
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        // appConfig is non-null here, so updateDefaultAppId always makes this id the default.
        if (getAppLogInstance(appId) != null) {
            updateDefaultAppId(appId, appConfig);
            return;
        }

        IAppLogInstance appLogInstance = mExternAppLogInstance;
        if (appLogInstance == null) {
            appLogInstance = AppLogManager.getInstance(appId);
        }
        if (appLogInstance == null) {
            appLogInstance = createAppLogInstance(
                    appConfig.context, appId, "singapore",
                    appConfig.channel, true, isTTSDK);
        }
        addVersionInfo(appId, appLogInstance);

        cacheAppLogInstance(appId, appLogInstance);
    }

    public void updateDefaultAppId(String appId, AppConfig appConfig) {
        // Example: with no default, a call with (A, null) sets A; a later (B, null) keeps A; (B,
        // config) switches to B.
        if (TextUtils.isEmpty(mDefaultAppId) || appConfig != null) {
            mDefaultAppId = appId;
        }
    }

    /**
     * MAC and GAID collection are always switched off; with isTTSDK the IMEI, Android ID, OAID,
     * ICCID and serial number are switched off too. The URI config comes from AppLogParams for the
     * given region.
     */
    public InitConfig getInitConfig(String appId, String region, String channel,
                                    boolean autoStart, boolean isTTSDK) {
        InitConfig config = new InitConfig(appId, channel);
        config.setUriConfig(AppLogParams.getUriConfig(region));
        config.setAutoStart(autoStart);

        config.setMacEnable(false);
        config.setGaidEnabled(false);
        if (isTTSDK) {
            SdkLog.log(TAG, "init security deviceId");
            config.setImeiEnable(false);
            config.setAndroidIdEnabled(false);
            config.setOaidEnabled(false);
            config.setIccIdEnabled(false);
            config.setSerialNumberEnable(false);
        }
        return config;
    }

    /**
     * Builds the config, routes AppLog's own logging to SdkLog, and attaches the shared observer
     * for the app id before init so id callbacks raised during init reach it.
     */
    public IAppLogInstance createAppLogInstance(Context context, String appId, String region,
                                                String channel, boolean autoStart, boolean isTTSDK) {
        InitConfig initConfig = getInitConfig(appId, region, channel, autoStart, isTTSDK);
        initConfig.setLogger(new ILogger() {
            @Override
            public void log(String s, Throwable throwable) {
                SdkLog.log(TAG, "BaseAppLogWrapper,AppLog------->:" + s);
                // Stack traces print only when bit 1 of SdkLog.logFlags is set: flags 2 gives
                // (2>>1)&1 = 1 and prints, flags 1 gives 0 and does not.
                if (throwable != null && (SdkLog.logFlags >> 1 & 1) == 1) {
                    throwable.printStackTrace();
                }
            }
        });
        IAppLogInstance instance = AppLog.newInstance();
        instance.addDataObserver(getMyDataObserver(appId));
        // Clipboard access is turned off before init, while the phone-detail reporting ban below
        // is applied after init.
        if (isTTSDK) {
            instance.setClipboardEnabled(false);
        }
        instance.init(context, initConfig);
        if (isTTSDK) {
            instance.setForbidReportPhoneDetailInfo(true);
        }
        return instance;
    }

    /**
     * Adds the ttsdk_version header to a non-null instance; the log line is written even when the
     * instance is null.
     */
    public void addVersionInfo(String appId, IAppLogInstance instance) {
        if (instance != null) {
            instance.setHeaderInfo("ttsdk_version", "1.49.300.4");
            if (BizConfigRegistry.lookup(mBizType, appId) != null && !TextUtils.isEmpty(null)) {
                instance.setHeaderInfo("app_version", null);
            }
        }
        SdkLog.log(TAG, "ttsdk_version 1.49.300.4");
    }

    /**
     * Sends one event; uploadCacheLog calls it for each cached event and ignores the returned
     * flag.
     */
    public abstract boolean upload(String appId, String eventName, JSONObject jsonObject);

    /**
     * Appends under the cache lock; when the list for this event already holds 10 entries the
     * oldest is removed first, so an 11th event evicts the 1st.
     */
    public void addEventCache(String appId, String eventName, JSONObject jsonObject) {
        synchronized (mLogObject) {
            HashMap<String, Object> hashMap = mLogObject.get(appId);
            if (hashMap == null) {
                hashMap = new HashMap<>();
                mLogObject.put(appId, hashMap);
            }
            LinkedList<JSONObject> eventCache = (LinkedList<JSONObject>) hashMap.get(eventName);
            if (eventCache == null) {
                eventCache = new LinkedList<>();
                hashMap.put(eventName, eventCache);
            } else if (eventCache.size() == MAX_CACHE_SIZE) {
                eventCache.removeFirst();
            }
            eventCache.addLast(jsonObject);
        }
    }

    /**
     * Replays every cached event for the app id, in insertion order within each event name, then
     * drops the app id's whole cache whatever upload returned. upload runs while the cache lock is
     * held, so concurrent addEventCache calls wait until the replay ends.
     */
    public void uploadCacheLog(String appId) {
        synchronized (mLogObject) {
            HashMap<String, Object> map = mLogObject.get(appId);
            if (map != null) {
                Set<String> set = map.keySet();
                for (String k : set) {
                    LinkedList<JSONObject> logList = (LinkedList<JSONObject>) map.get(k);
                    for (int j = 0; j < logList.size(); j++) {
                        upload(appId, k, logList.get(j));
                    }
                }
                mLogObject.remove(appId);
            }
        }
    }

    /**
     * Returns an empty string, not null, when the id is empty or no instance is cached for it.
     */
    public String getDid(String appId) {
        IAppLogInstance instance = getAppLogInstance(appId);
        return instance != null ? instance.getDid() : "";
    }

    public String getUserUniqueID(String appId) {
        IAppLogInstance instance = getAppLogInstance(appId);
        return instance != null ? instance.getUserUniqueID() : "";
    }


    /**
     * The registry lookup result is passed as the config, so the id becomes the default only if
     * none is set yet or the registry has a config for this business type and id.
     */
    public void cacheAppLogInstance(String appId, IAppLogInstance appLogInstance) {
        updateDefaultAppId(appId, BizConfigRegistry.lookup(mBizType, appId));
        synchronized (sAppLogInstanceMap) {
            sAppLogInstanceMap.put(appId, appLogInstance);
        }
    }

    public IAppLogInstance getAppLogInstance(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return null;
        }
        synchronized (sAppLogInstanceMap) {
            return sAppLogInstanceMap.get(appId);
        }
    }

    /**
     * A copy of the keys in registration order; later changes to the map do not affect the
     * returned array.
     */
    public String[] getAppIds() {
        synchronized (sAppLogInstanceMap) {
            String[] appIds = sAppLogInstanceMap.keySet().toArray(new String[]{});
            return appIds;
        }
    }

    // Default app id will only be updated in the following scenarios:
    // 1. AppLog does not have defaultAppId before
    // 2. AppConfig is not null
    public void setAppLogInstance(String defaultAppId, IAppLogInstance appLogInstance) {
        setAppLogInstance(defaultAppId, appLogInstance, false);
    }

    /**
     * Ignores an empty id or a null instance. Otherwise it caches the instance and adds the
     * observer only while the device id is still empty. It stamps version headers unless
     * useLocalVersionName is set, and last flushes the events cached for this id through upload.
     */
    public void setAppLogInstance(String defaultAppId, IAppLogInstance appLogInstance, boolean useLocalVersionName) {
        SdkLog.log(TAG, "setAppLogInstance " + appLogInstance);

        if (!TextUtils.isEmpty(defaultAppId) && appLogInstance != null) {
            cacheAppLogInstance(defaultAppId, appLogInstance);
            if (TextUtils.isEmpty(appLogInstance.getDid())) {
                appLogInstance.addDataObserver(getMyDataObserver(defaultAppId));
            }

            SdkLog.log(TAG, "setAppLogInstance appid init");
            if (!useLocalVersionName) {
                addVersionInfo(defaultAppId, appLogInstance);
            }
            SdkLog.log(TAG, "setAppLogInstance version info init");

            uploadCacheLog(defaultAppId);
        }
    }

    /**
     * 启动所有已缓存的 AppLogInstance
     */
    public void start() {
        // Copying the values into a HashSet starts an instance cached under several app ids only
        // once; the map lock is held while every start() call runs.
        synchronized (sAppLogInstanceMap) {
            HashSet<IAppLogInstance> set = new HashSet<>(sAppLogInstanceMap.values());
            for (IAppLogInstance instance : set) {
                instance.start();
            }
        }
    }

    public void start(String appId) {
        IAppLogInstance appLogInstance = getAppLogInstance(appId);
        if (appLogInstance != null) {
            appLogInstance.start();
        }
    }

}
