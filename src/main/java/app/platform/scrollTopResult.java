package app.platform;

import app.logging.LogEvent;

/** Told the result event of a dispatched request. */
public interface scrollTopResult {
    void onResult(LogEvent event);
}
