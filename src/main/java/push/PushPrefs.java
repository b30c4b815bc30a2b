package push;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

import app.ads.debug.DebugNativeAdHandler;

/**
 * The push preferences: the topics whose unsubscribe failed and the last subscribed topics.
 */
public final class PushPrefs {
    public static final DebugNativeAdHandler prefs = new DebugNativeAdHandler("push_topics");

    private PushPrefs() {
    }

    public static ArrayList<String> getFailedTopics(Context context) {
        String stored = prefs.getString(context, "failed_unsubscribe_topics", null);
        ArrayList<String> topics = new ArrayList<>();
        if (!TextUtils.isEmpty(stored)) {
            topics.addAll(Arrays.asList(stored.split(",")));
        }
        return topics;
    }

    public static void saveFailedTopics(Context context, ArrayList<String> topics) {
        prefs.putString(context, "failed_unsubscribe_topics", TextUtils.join(",", topics));
    }
}
