package app.ads.view;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Settings of an EventBus.
 */
public final class GlobalSettingsBuilder {
    public boolean logSubscriberExceptions = true;
    public boolean sendNoSubscriberEvent = true;
    public ExecutorService executorService = Executors.newCachedThreadPool();
}
