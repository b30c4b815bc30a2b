/*
 * Sends upload-related analytics events through AppLog instances set up by the base-class init,
 * passing parameters through unchanged. An empty app id falls back to mDefaultAppId, and upload
 * fails only when that is empty too.
 */
package com.prirovio.common.applog;

import android.text.TextUtils;

import com.bytedance.applog.IAppLogInstance;

import config.AppLogConfig;

import io.bidmachine.m2_2;

import org.json.JSONObject;

public class UploadAppLog extends BaseAppLogWrapper {

    private static final String TAG = "UploadAppLog";

    public IAppLogInstance mExternAppLogInstance;

    private UploadAppLog() {
        mBizType = 8;
    }

    public static final class InstanceHolder {
        static final UploadAppLog sInstance = new UploadAppLog();

        private InstanceHolder() {}
    }

    public static UploadAppLog getInstance() {
        return InstanceHolder.sInstance;
    }

    @Override
    public void init(AppLogConfig config, boolean isSecurityDeviceId) {
        super.init(config, isSecurityDeviceId);
    }

    @Override
    public void updateDeviceID(String id, String deviceID) {
        // Device id change notifications are dropped with no per-instance handling.
        return;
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
            // Parameters go out as given, with no custom data, app id list or device id added.
            appLog.onEventV3(eventName, eventParams);
            return true;
        } else {
            // With no instance, the event is neither sent nor cached, and the call still returns
            // true.
            m2_2.z(TAG, "upload but instance is null.");
            return true;
        }
    }
}
