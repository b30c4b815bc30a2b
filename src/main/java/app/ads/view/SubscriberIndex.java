package app.ads.view;

/**
 * A build-time index of subscriber classes, which an EventBus consults before looking a
 * subscriber's methods up itself.
 */
public interface SubscriberIndex {
    /** The subscriber info of subscriberClass, or null when the index does not list it. */
    Object getSubscriberInfo(Class<?> subscriberClass);
}
