/*
 * Sends live-streaming analytics events through one shared AppLog instance, keyed by
 * BYTE_PLUS_LIVE_APPID, and adds shared custom data, the app id list and the main device id to
 * each event. init must register an app id before upload can send for it. Until then, upload keeps
 * the event in the base-class cache, and init replays that cache once the instance is stored.
 * setAppLogCustomData replaces the static JSON object that later events copy.
 */
package com.prirovio.common.applog;

import android.text.TextUtils;

import com.bytedance.applog.AppLogManager;
import com.bytedance.applog.IAppLogInstance;

import config.AppLogConfig;

import device.DeviceIdCallback;

import io.bidmachine.m2_2;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveAppLog extends BaseAppLogWrapper {
    private static final String TAG = "LiveAppLog";

    //TTSDK's appid.
    private static final String BYTE_PLUS_LIVE_APPID = "500808";
    // live custom log
    private static final String TTSDK_TOB_CUSTOM = "ttsdk_tob_custom";

    /**
     * Guards reads and replacement of the static mCustomLogJsonObject, which upload and
     * setAppLogCustomData can touch from different threads.
     */
    private static Object mCustomLogLock = new Object();

    private static JSONObject mCustomLogJsonObject = new JSONObject();

    /**
     * The shared custom data is copied through a toString round-trip, so writing ttsdk_appid never
     * changes the shared object. The copy is then stored as a string under TTSDK_TOB_CUSTOM. On a
     * JSONException the trace is printed and the partly filled params are still returned.
     */
    private JSONObject addCustomLog(String appId, JSONObject eventParams) {
        JSONObject customLog = null;
        try {
            synchronized (mCustomLogLock) {
                if (mCustomLogJsonObject != null && mCustomLogJsonObject.length() > 0) {
                    customLog = new JSONObject(mCustomLogJsonObject.toString());
                } else {
                    customLog = new JSONObject();
                }
            }
            customLog.put("ttsdk_appid", appId);
            eventParams.put(TTSDK_TOB_CUSTOM, customLog.toString());
            eventParams.put("ttsdk_appids", Arrays.toString(getAppIds()));
            // The main device id always comes from the first registered app id, whatever appId
            // this event targets.
            eventParams.put("ttsdk_main_did", getDid(getAppIds()[0]));
            return eventParams;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return eventParams;
    }

    private LiveAppLog() {
        mBizType = 4;
    }

    public static final class InstanceHolder {
        static final LiveAppLog sInstance = new LiveAppLog();

        private InstanceHolder() {}
    }

    public static LiveAppLog getInstance() {
        return InstanceHolder.sInstance;
    }

    @Override
    public void init(AppLogConfig config, boolean isSecurityDeviceId) {
        String appId = config.appId;
        if (TextUtils.isEmpty(appId)) {
            return;
        }
        // An app id that is already cached only updates the default app id. Otherwise the shared
        // instance is reused, with this class's data observer attached, or created for the
        // Singapore region.
        if (getAppLogInstance(appId) != null) {
            updateDefaultAppId(appId, config);
        } else {
            IAppLogInstance instance = AppLogManager.getInstance(BYTE_PLUS_LIVE_APPID);
            if (instance == null) {
                instance = createAppLogInstance(config.context, BYTE_PLUS_LIVE_APPID,
                                                "singapore", config.channel, true, isSecurityDeviceId);
            } else {
                instance.addDataObserver(getMyDataObserver(BYTE_PLUS_LIVE_APPID));
            }

            instance.setHeaderInfo("ttsdk_version", "1.49.300.4");
            cacheAppLogInstance(appId, instance);
            uploadCacheLog(appId);
        }

    }

    public void setAppLogCustomData(JSONObject customData) {
        synchronized (mCustomLogLock) {
            mCustomLogJsonObject = customData;
        }
    }

    @Override
    public void updateDeviceID(String id, String deviceID) {
        if (sAppLogInstanceMap.isEmpty()) {
            return;
        }

        // Only changes reported for the shared instance are passed on. Every cached app id is
        // notified because they all map to that one instance.
        if (!TextUtils.equals(id, BYTE_PLUS_LIVE_APPID)) {
            return;
        }

        for (String appId : sAppLogInstanceMap.keySet()) {
            DeviceIdCallback.onDeviceIdUpdated(appId);
        }
    }

    @Override
    public boolean upload(String appId, String eventName, JSONObject eventParams) {
        if (TextUtils.isEmpty(appId)) {
            if (TextUtils.isEmpty(mDefaultAppId)) {
                m2_2.z(TAG, "upload， mDefaultAppId is empty.");
                return false;
            }
            appId = mDefaultAppId;
        }
        IAppLogInstance appLog = getAppLogInstance(appId);
        if (appLog != null) {
            // A null params object becomes an empty one so addCustomLog has something to write
            // into.
            if (eventParams == null) {
                eventParams = new JSONObject();
            }
            appLog.onEventV3(eventName, addCustomLog(appId, eventParams));
            return true;
        } else {
            // Without an instance, the event waits in the cache for a later init, and false
            // reports that it was not sent.
            addEventCache(appId, eventName, eventParams);
            m2_2.z(TAG, "upload but instance is null.");
        }
        return false;
    }
}
