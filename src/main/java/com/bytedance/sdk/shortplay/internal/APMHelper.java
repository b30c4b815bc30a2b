/*
 * Sets up a crash and error monitor for the SDK, points its upload endpoints at a host read from
 * strategy config, and sends a page-view session report to that host. All state is static: initApm
 * stores the monitor, the error reporter and appId, and later calls depend on them. An error
 * reported before initApm waits in a single pending slot and is sent at the end of init.
 * onDidUpdate does nothing until init has stored the monitor, and sHasReportPV keeps it from
 * sending the session report again once one has started.
 */
package com.bytedance.sdk.shortplay.internal;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.core.LogFormatter;

import network.ConnectionHolder;

import com.bytedance.sdk.shortplay.internal.stragegy.StrategyCenterUtils;

import cybevan.RetryingInitTask;

import java.util.HashMap;
import java.util.Map;

import app.adsdk.AdSdkUtils;
import app.adsdk.MonitorInitializer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import crash.CrashMonitor;
import crash.CrashUrlConfig;
import crash.ExtraDataProvider;
import crash.ExtraDataRequest;

public class APMHelper {
    /**
     * The same id is the monitor's aid, goes into the session report header, and goes into its
     * query string.
     */
    private static final String APM_AID = "10000003";
    private static final String APM_SERVER_HOST_DEFAULT = "https://apm.monitor-host.example";

    private static final String TAG = "PSSDK.APM";

    public interface CustomErrorReporter {
        void reportCustomError(String error, String type, Throwable throwable);
    }

    public static class CustomErrorInfo {
        public final String message;
        public final String type;
        public final Throwable throwable;

        public CustomErrorInfo(String message, String type, Throwable throwable) {
            this.message = message;
            this.type = type;
            this.throwable = throwable;
        }
    }

    private static CrashMonitor sMonitorCrash;
    private static CustomErrorReporter sCustomErrorReporter;
    /**
     * Holds only one error, so each call before init overwrites the last and only the latest is
     * sent.
     */
    private static CustomErrorInfo sPendingCustomErrorInfo;
    private static String appId;

    private static boolean sHasReportPV;


    public static void initApm(Context context) {
        // Runs outside the try block, so a failure here reaches the caller instead of being
        // logged.
        APMHelper.appId = PSSDKInternal.getConfig().appId;
        String[] processes = new String[]{"com.bytedance.sdk.shortplay"};
        try {
            String did = DeviceUtils.getAppLogDeviceId();
            MonitorInitializer.init(context, false);
            CrashMonitor cm = new CrashMonitor(APM_AID, 1902L, "1.9.0.2", processes);
            cm.config.processNames = processes;

            AdSdkUtils.getInstance().post(RetryingInitTask.ZERO_ID_TASK, 100);
            sMonitorCrash = cm;
            // Gives the monitor a fresh map with the video player SDK version under vod_sdk_ver
            // whenever it asks for user data.
            cm.extraDataProvider = new ExtraDataProvider() {
                @Nullable
                @Override
                public Map<? extends String, ? extends String> getUserData(ExtraDataRequest extraDataRequest) {
                    Map<String, String> params = new HashMap<>();
                    params.put("vod_sdk_ver", VodPlayerSDK.getVersion());
                    return params;
                }
            };
            sMonitorCrash.config.deviceId = did;
            AdSdkUtils.getInstance().post(RetryingInitTask.ZERO_ID_TASK, 100);

            String host = getApmServerHost();
            if (!TextUtils.isEmpty(host)) {
                int protocolIdx = host.indexOf("://");
                if (protocolIdx < 0) {
                    host = "https://" + host;
                    protocolIdx = 8;
                } else {
                    protocolIdx += 3;
                }
                // keep only scheme and authority
                int pathIdx = host.indexOf("/", protocolIdx);
                if (pathIdx >= 0) {
                    host = host.substring(0, pathIdx);
                }
                "set url ".concat(String.valueOf(host));

                ConnectionHolder holder = CrashUrlConfig.urls;

                String exception_url = host + "/monitor/collect/c/exception";
                if (!TextUtils.isEmpty(exception_url)) {
                    holder.exceptionUrl = exception_url;

                    String dump_collect_url;
                    // host always has a scheme here, so "//" is found and the cut falls at the
                    // first "/" after it. The dump URL is then host plus
                    // "/monitor/collect/c/exception/dump_collection".
                    int index = exception_url.indexOf("//");
                    if (index == -1) {
                        dump_collect_url = exception_url.substring(0, exception_url.indexOf("/") + 1) + "monitor/collect/c/exception/dump_collection";
                    } else {
                        index += "//".length();
                        dump_collect_url = exception_url.substring(0, exception_url.indexOf("/", index) + 1) + "monitor/collect/c/exception/dump_collection";
                    }
                    holder.dumpUrl = dump_collect_url;
                }

                String crash_url = host + "/monitor/collect/c/crash";
                if (!TextUtils.isEmpty(crash_url)) {
                    holder.crashUrl = crash_url;
                }

                String native_bin_crash_url = host + "/monitor/collect/c/native_bin_crash";
                if (!TextUtils.isEmpty(native_bin_crash_url)) {
                    holder.nativeBinCrashUrl = native_bin_crash_url;
                }

                String settings_url = host + "/settings/get";
                if (!TextUtils.isEmpty(settings_url)) {
                    holder.settingsUrl = settings_url;
                }
            }

            sMonitorCrash.customParams.put("host_appid", appId);
            sMonitorCrash.customParams.put("sdk_version", "1.9.0.2");
            // The session report header uses the same channel string, so both reports agree.
            sMonitorCrash.config.channel = getChannel();
            AdSdkUtils.getInstance().post(RetryingInitTask.ZERO_ID_TASK, 100);

            sCustomErrorReporter = new CustomErrorReporter() {
                @Override
                public void reportCustomError(String error, String type, Throwable throwable) {
                    sMonitorCrash.reportError(error, type, throwable);
                }
            };

            // With no device id yet, the session report waits for onDidUpdate.
            if (!TextUtils.isEmpty(did)) {
                ThreadUtils.runOnWorkThread(new ThreadUtils.IRunnable("reportApmPV") {
                    @Override
                    public void run() {
                        reportPv(did);
                    }
                });
            }

            // Clears the slot before reporting so the buffered error is sent only once.
            CustomErrorInfo pendingErrorInfo = sPendingCustomErrorInfo;
            sPendingCustomErrorInfo = null;
            if (pendingErrorInfo != null) {
                sCustomErrorReporter.reportCustomError(pendingErrorInfo.message, pendingErrorInfo.type, pendingErrorInfo.throwable);
            }
        } catch (Throwable t) {
            // Any Throwable, including an absent monitor module, is only logged, and steps done
            // before it stay in effect; if sMonitorCrash was already set, errors keep being
            // buffered because the reporter stays null.
            ConsoleLogger.w("init Apm fail or not include Apm module, " + t.getMessage());
        }
    }

    private static String getApmServerHost() {
        return StrategyCenterUtils.getString("apm_request_host", APM_SERVER_HOST_DEFAULT);
    }

    private static String getChannel() {
        return "release";
    }

    public static void onDidUpdate(String did) {
        // After init, refreshes the monitor's device id and, if no session report has started and
        // the id is non-empty, sends one on the calling thread.
        if (sMonitorCrash != null) {
            sMonitorCrash.config.deviceId = did;
            AdSdkUtils.getInstance().post(RetryingInitTask.ZERO_ID_TASK, 100);

            if (!sHasReportPV && !TextUtils.isEmpty(did)) {
                reportPv(did);
            }
        }
    }

    public static void reportCustomError(String from, String type, Throwable throwable) {
        if (sCustomErrorReporter != null) {
            sCustomErrorReporter.reportCustomError(from, type, throwable);
        } else {
            sPendingCustomErrorInfo = new CustomErrorInfo(from, type, throwable);
        }
    }

    private static JSONObject buildPvRequestBody(String did) {
        JSONObject event = new JSONObject();
        JSONObject header = new JSONObject();
        JSONObject custom = new JSONObject();
        try {
            custom.put("sdk_version", "1.9.0.2");
            custom.put("host_app_id", appId);

            header.putOpt("custom", custom);
            header.put("os", "Android");
            header.put("os_version", Build.VERSION.RELEASE);
            header.put("device_model", Build.MODEL);
            header.put("device_brand", Build.BRAND);
            header.put("sdk_version_name", "0.0.5");
            header.put("channel", getChannel());
            header.put("aid", APM_AID);
            header.put("update_version_code", 1902);

            // 设备唯一标识
            header.put("bd_did", did);
            event.putOpt("header", header);

            // local_time and launch each read the clock separately, so they can differ slightly.
            event.putOpt("local_time", System.currentTimeMillis());

            JSONArray launchTags = new JSONArray();
            launchTags.put(new JSONObject().put("local_time_ms", System.currentTimeMillis()));
            event.putOpt("launch", launchTags);
        } catch (JSONException e) {
            ConsoleLogger.e("apm body build exception", e);
        }
        return event;
    }

    private static void reportPv(String did) {
        // Set before the request is built so onDidUpdate does not start another one.
        sHasReportPV = true;

        String path = "/monitor/collect/c/session?version_code=1.9.0.2&device_platform=android" + "&aid=" + APM_AID;
        // Uses the strategy host as stored, not the scheme-and-authority form that initApm builds.
        String host = LogFormatter.formatUrl(getApmServerHost(), path);

        DataApi.reportPVToApm(buildPvRequestBody(did), host);
    }
}
