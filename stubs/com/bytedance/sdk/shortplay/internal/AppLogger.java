// Stand-in for the ShortPlay (PSSDK) SDK's event logger (not served here): called members only.
package com.bytedance.sdk.shortplay.internal;

import app.storage.HttpResponse;

/** The app-log service is not served here: events go to the console log. */
public final class AppLogger {
    private AppLogger() {}

    public static void reportRequestServerError(HttpResponse response, int code, String message) {
        ConsoleLogger.w("request server error: url=" + response.request.url + ", code=" + code + ", message=" + message);
    }
}
