/*
 * Signs outgoing requests as an interceptor in the HTTP chain. intercept copies the request and
 * reads its body, and when the body looks like JSON it collects the top-level fields into a sorted
 * map. signRequest then adds appId, computes an MD5 hex signature over the sorted key=value string
 * followed by the app secret, and rebuilds the body as a JSON object holding the fields plus the
 * signature. It also builds the SDK's identification headers for the request. Requests without a
 * body pass through unchanged, and any failure surfaces as an IOException.
 */
package app.drama3;

import app.base.core.context.ContextHolder;
import app.bridge.BridgeWrapper;
import app.chain.CallChain;
import app.io.DataBuffer;
import app.storage.RequestBody;
import app.storage.HttpResponse;
import app.storage.InterceptorChain;
import app.storage.RequestInterceptor;
import app.storage.RegexHolder;
import app.storage.RequestBuilder;
import app.storage.PreparedRequest;

import android.content.Context;
import android.util.Log;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.q1_2;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public final class SignInterceptor implements RequestInterceptor {
    /**
     * The TreeMap's key order makes the signed string deterministic; for example, {b=2, a=1} with
     * appId X becomes a=1&appId=X&b=2 followed by the secret.
     */
    public static PreparedRequest signRequest(PreparedRequest request, TreeMap<String, String> paramTreeMap) {
        // appId is added before hashing, so the signature covers it and it is also sent in the
        // body.
        paramTreeMap.put("appId", (String) SdkConfig.getInstance().domainConfig.appId);
        StringBuilder paramBuild = new StringBuilder();
        StringBuilder paramsBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : paramTreeMap.entrySet()) {
            if (paramsBuilder.length() > 0) {
                paramsBuilder.append("&");
            }
            paramsBuilder.append(entry.getKey());
            paramsBuilder.append("=");
            paramsBuilder.append(entry.getValue());
        }
        paramBuild.append(paramsBuilder.toString()).append((String) SdkConfig.getInstance().domainConfig.appSecret);
        String srcText = paramBuild.toString();
        String sign = "";
        try {
            // getBytes uses the platform default charset for the signed text.
            byte[] srcBytes = srcText.getBytes();
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] md5sumByte = md5.digest(srcBytes);
            StringBuilder buf = new StringBuilder();
            for (byte b : md5sumByte) {
                int i = b & 0xff;
                String hex = Integer.toHexString(i);
                // Each byte becomes two lowercase hex digits, and a value below 16 gets a leading
                // zero, so the 16-byte digest always yields 32 characters.
                if (hex.length() == 1) {
                    buf.append('0');
                }
                buf.append(hex);
            }
            sign = buf.toString();
        } catch (NoSuchAlgorithmException ignored) {
        }
        // The rebuilt body keeps the original body's content type.
        RegexHolder contentType = request.body.contentType();
        // sign is added after hashing, so it is not part of the signed string but is sent
        // alongside the other fields.
        paramTreeMap.put("sign", sign);
        JSONObject object = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : paramTreeMap.entrySet()) {
                object.put(entry.getKey(), entry.getValue());
            }
        } catch (Exception ignored) {
        }
        RequestBody body1 = RequestBody.create(contentType, object.toString());
        RequestBuilder builder = request.newBuilder();
        // Authorization and appid are added only when k_2.M returns false for their values. The
        // token itself is read through getToken.
        BridgeWrapper wrapper = new BridgeWrapper(1);
        if (!com.facebook.appevents.k_2.M(getToken())) {
            wrapper.add("Authorization", "Bearer " + getToken());
        }
        String appId = (String) SdkConfig.getInstance().domainConfig.appId;
        if (!com.facebook.appevents.k_2.M(appId)) {
            wrapper.add("appid", appId);
        }
        // The language header carries getLoginData's value, while version and vcode are fixed
        // strings.
        wrapper.add("language", SdkConfig.getInstance().getLoginData());
        wrapper.add("version", "1.0.11");
        wrapper.add("vcode", "12");
        wrapper.add("deviceOs", "android");
        wrapper.add("source", "android");
        wrapper.add("token", getToken());
        wrapper.add("package", SdkConfig.getInstance().appPackage);
        // If building the report header throws, that header is left out and signing still goes
        // ahead.
        try {
            Context context = ContextHolder.getInstance().getContext();
            String LocalIP = (String) SdkConfig.getInstance().domainConfig.localIp;
            String Android_ID = (String) SdkConfig.getInstance().domainConfig.androidId;
            wrapper.add("report", com.facebook.appevents.o.Q(context, LocalIP, Android_ID));
        } catch (Exception ignored) {
        }
        builder.headers(wrapper.build());
        // The original method is kept, paired with the new signed body.
        builder.method(request.method, body1);
        return new PreparedRequest(builder);
    }

    // Loads the user token from preferences the first time it is needed
    private static String getToken() {
        SdkConfig config = SdkConfig.getInstance();
        // An empty string is cached as well, so after the first call the preference is read again
        // only if config.token is set back to null.
        if (config.token == null) {
            config.token = PrefsStore.getInstance().getString("ut", "");
        }
        return config.token;
    }

    @Override
    public final HttpResponse intercept(InterceptorChain chain) throws IOException {
        try {
            // The cast assumes the chain is a CallChain.
            PreparedRequest originRequest = ((CallChain) chain).request;
            RequestBuilder reqBuilder = originRequest.newBuilder();
            reqBuilder.method(originRequest.method, originRequest.body);
            PreparedRequest request = new PreparedRequest(reqBuilder);
            RequestBody body = request.body;
            if (body != null) {
                // The body is written into a buffer and read back as UTF-8 so its text can be
                // logged and parsed.
                DataBuffer buffer = new DataBuffer();
                body.writeTo(buffer);
                String bodyStr = buffer.readUtf8();
                String url = request.url.toUrl().toString();
                // User activity log requests are left out of the debug log line, which is printed
                // only when q1_2.a_5 is true.
                if (null != url && !url.contains("SdkUserLogs/saveUserActiveLogs")) {
                    String message = "okhttp请求参数：" + "bodyString: " + bodyStr;
                    if (q1_2.a_5) {
                        Log.i("JOWOSdk", message);
                    }
                }

                // JSON bodies are re-signed field by field, anything else is signed with no parameters
                if (!com.facebook.appevents.k_2.M(bodyStr)
                        && bodyStr.trim().startsWith("{")
                        && bodyStr.trim().endsWith("}") ||
                        !com.facebook.appevents.k_2.M(bodyStr) && bodyStr.trim().startsWith("[")
                                && bodyStr.trim().endsWith("]")) {
                    // Only top-level keys are collected, each read through getString. The TreeMap
                    // then sorts them for signing, whatever their order in the body.
                    JSONObject jsonObject = new JSONObject(bodyStr);
                    Iterator<String> it = jsonObject.keys();
                    TreeMap<String, String> params = new TreeMap<>();
                    while (it.hasNext()) {
                        String key = it.next();
                        String value = jsonObject.getString(key);
                        params.put(key, value);
                    }
                    PreparedRequest signedRequest = signRequest(request, params);
                    return chain.proceed(signedRequest);
                } else {
                    // Here the signed request's body carries only appId and sign, because
                    // signRequest builds the body from the map alone.
                    PreparedRequest signedRequest = signRequest(request, new TreeMap<>());
                    return chain.proceed(signedRequest);
                }
            }
            // A request with no body is sent on as the original request, unsigned.
            return chain.proceed(originRequest);
        } catch (Throwable th) {
            // IOExceptions are rethrown unchanged, and anything else, including JSON errors, is
            // wrapped so the chain only ever sees an IOException.
            if (th instanceof IOException) {
                throw (IOException) th;
            }
            throw new IOException(th);
        }
    }

}
