/*
 * Builds the app's Release message. Its type is "debug" or "release" according to the build's
 * debuggable flag. The SHA-1 and SHA-256 signature fields are set only when BuildInfo returns a
 * non-empty value, and are left unset otherwise.
 */
package io.bidmachine;

import android.text.TextUtils;

import com.explorestack.protobuf.adcom.Context;

public final class b2_2 {

    public static Context.App.Release a(android.content.Context context) {
        BuildInfo buildInfo = BuildInfo.obtain(context);
        Context.App.Release.Builder releaseBuilder = Context.App.Release.newBuilder();
        releaseBuilder.setType(buildInfo.isDebuggable() ? "debug" : "release");
        String signatureSHA1 = buildInfo.getSha1Signature(context);
        if (!TextUtils.isEmpty(signatureSHA1)) {
            releaseBuilder.setSignatureSHA1(signatureSHA1);
        }
        String signatureSHA256 = buildInfo.getSha256Signature(context);
        if (!TextUtils.isEmpty(signatureSHA256)) {
            releaseBuilder.setSignatureSHA256(signatureSHA256);
        }
        return releaseBuilder.build();
    }

}
