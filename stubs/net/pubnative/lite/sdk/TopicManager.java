// Stand-in for the HyBid (Verve/PubNative) SDK (not served here): called members only.
package net.pubnative.lite.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the ad topics received from the topics provider.
 */
public class TopicManager {
    public final List<Object> topics = new ArrayList<>();

    public static void a(TopicManager manager, List<?> topics) {
        manager.topics.clear();
        if (topics != null) {
            manager.topics.addAll(topics);
        }
    }
}
