// Stand-in for the InMobi ads SDK (not served here): called members only.
package com.inmobi.media;

import org.json.JSONObject;

import com.inmobi.unifiedId.InMobiUnifiedIdInterface;

public final class fl_2 {
    public static void b(InMobiUnifiedIdInterface callback, JSONObject ids, Error error) {
        callback.onFetchCompleted(ids, error);
    }
}
