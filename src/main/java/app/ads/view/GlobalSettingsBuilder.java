package app.ads.view;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Settings of an EventBus.
 */
public final class GlobalSettingsBuilder {
    public boolean logSubscriberExceptions = true;
    public boolean sendNoSubscriberEvent = true;
    public ExecutorService executorService = Executors.newCachedThreadPool();
    /** Subscriber indexes added before the bus is built; null until the first is added. */
    public List<SubscriberIndex> indexes;
}
