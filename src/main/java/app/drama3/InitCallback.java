/*
 * Handles the text response to the init request and reports an InitResponse carrying the user id
 * to an f_2 callback. On the path k_2.N accepts, the token and user id from "data" are stored
 * before success is reported; otherwise the body's code and message are forwarded. Failures use
 * code 1002 with a "request fail" prefix.
 */
package app.drama3;

import app.util.LogUtils;
import app.async.HashHelper;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.w_2;

import j.drama.play.jowosdk.entity.response.InitResponse;
import j.drama.play.jowosdk.sdk.Result;

import org.json.JSONException;
import org.json.JSONObject;

public final class InitCallback extends StringResponseCallback {
    public final com.ss.mediakit.downloader.f_2 callback;

    public InitCallback(com.ss.mediakit.downloader.f_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void h(Object obj) {
        Object validated = obj;
        String str = (String) validated;
        // token and userId are written to SdkConfig and to PrefsStore as "ut" and "uid" before the
        // callback runs, so the callback already sees them. Absent fields become "".
        if (com.facebook.appevents.k_2.N(str)) {
            try {
                JSONObject response = new JSONObject(str);
                com.ss.mediakit.downloader.f_2 callback = this.callback;
                JSONObject data = response.getJSONObject("data");
                String token = data.optString("token");
                String userId = data.optString("userId");
                InitResponse initResponse = new InitResponse();
                initResponse.setUserId(userId);
                SdkConfig.getInstance().token = token;
                PrefsStore.getInstance().putString("ut", token);
                SdkConfig.getInstance().userId = userId;
                PrefsStore.getInstance().putString("uid", userId);
                callback.result(new Result(0, "OK", initResponse));
            } catch (JSONException e) {
                // This failure message is built by HashHelper.concat from the prefix and the raw
                // response body, not the exception text, for example when "data" is missing.
                this.callback.result(new Result<>(1002, HashHelper.concat("request fail ", str)));
            }
        } else {
            try {
                JSONObject response = new JSONObject(str);
                // The code defaults to 0 and the message to "" when the body omits them.
                this.callback.result(new Result(response.optInt("code", 0), response.optString("message", "")));
            } catch (JSONException e) {
                this.callback.result(new Result<>(1002, "request fail " + e.getMessage()));
            }
        }
    }

    @Override
    public final void g(Exception exc) {
        Exception e = exc;
        // On a transport failure, k_2.J() runs before the callback receives the exception message
        // appended by LogUtils.
        com.facebook.appevents.k_2.J();
        callback.result(new Result<>(1002, LogUtils.appendMessage(e, new StringBuilder("request fail "))));
    }
}
