package app.drama2;

import java.util.HashMap;
import java.util.Map;

import app.ads.view.SubscriberIndex;

/**
 * The app's subscriber index for the default EventBus. Subscribers register with the bus
 * themselves, so the index lists none and every lookup falls through to the bus.
 */
public final class GlobalSettingsListener implements SubscriberIndex {
    private final Map<Class<?>, Object> subscriberInfo = new HashMap<>();

    @Override
    public Object getSubscriberInfo(Class<?> subscriberClass) {
        return subscriberInfo.get(subscriberClass);
    }
}
