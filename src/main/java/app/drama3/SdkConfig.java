/*
 * Keeps SDK-wide state in one lazily created instance: the app context, the init outcome, token
 * and user id, domain config, log APIs, app package and cached login data. onInitResult records
 * whether init succeeded, forwards the result and may log a summary. checkInitialized lets later
 * calls refuse to run until that flag is set.
 */
package app.drama3;

import android.app.Application;
import android.util.Log;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.q1_2;

import app.dispatch3.MediaSourceFactoryCache;

import j.drama.play.jowosdk.sdk.Callback;
import j.drama.play.jowosdk.sdk.Result;

import java.util.ArrayList;

public final class SdkConfig {
    public static SdkConfig instance;
    public static final String sdkVersionCode = String.valueOf(12);
    public static Application appContext;
    public boolean initSuccess;
    public String token;
    public String userId;
    public MediaSourceFactoryCache domainConfig;
    public ArrayList logsApis;

    public String appPackage;

    public String loginData;

    public static synchronized SdkConfig getInstance() {
        if (instance == null) {
            SdkConfig sdkConfig = new SdkConfig();
            sdkConfig.logsApis = new ArrayList();
            instance = sdkConfig;
        }
        return instance;
    }

    public static void onInitResult(Callback callback, Result result) {
        // Only code 0 counts as success, and the flag is set before the callback runs, so the
        // callback already sees the outcome.
        getInstance().initSuccess = result.getCode() == 0;
        if (callback != null) {
            callback.result(result);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("sdk version code = ").append(sdkVersionCode).append("\n");
        sb.append("sdk version name = 1.0.11\n");
        sb.append("init result code = ").append(result.getCode()).append("\n");
        sb.append("init result message = ").append(result.getMessage()).append("\n");
        sb.append(getInstance().initSuccess ? "init success\n" : "init fail");
        if (getInstance().domainConfig != null) {
            sb.append(getInstance().domainConfig.toString());
        }
        // The summary is logged only when q1_2.a_5 is true.
        if (q1_2.a_5) Log.d("JOWOSdk", sb.toString());
    }

    public final boolean checkInitialized(Callback callback) {
        if (!initSuccess) {
            // Code 1000 is reported to the callback, which must be non-null on this path; the flag
            // is returned either way.
            callback.result(new Result(1000, " sdk init not success"));
        }
        return initSuccess;
    }

    public final String getLoginData() {
        if (loginData == null) {
            // The "ld" pref is read once and cached, even when empty, so later changes to the pref
            // are not seen here.
            loginData = PrefsStore.getInstance().getString("ld", "");
        }
        return loginData;
    }
}
