package intents;

import android.content.Intent;

/** Handles an intent delivered to a service. */
public interface IntentProcessor {
    void process(Intent intent);
}
