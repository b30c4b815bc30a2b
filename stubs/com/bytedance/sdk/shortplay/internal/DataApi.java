// Stand-in for the ShortPlay (PSSDK) SDK's data reporting API (not served here): called members only.
package com.bytedance.sdk.shortplay.internal;

import org.json.JSONObject;

/** Sends SDK reports through NetClient. */
public final class DataApi {
    private DataApi() {}

    /** Posts the page-view event to the APM host's url; the answer is not read. */
    public static void reportPVToApm(JSONObject body, String url) {
        NetClient.getInstance().simplePost(url, body.toString(), null);
    }
}
