// Stand-in for the Firebase SDK (not served here): called members only.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Firebase Cloud Messaging; without the messaging service no push token can be had. */
public final class FirebaseMessaging {
    public static Object l;
    private static FirebaseMessaging instance;

    /** The executor token requests run on. */
    public final Executor f = Executors.newSingleThreadExecutor();

    private FirebaseMessaging() {
    }

    /** The push token request; it fails, as the messaging service is not available. */
    public com.google.android.gms.tasks.Task<String> getToken() {
        return com.google.android.gms.tasks.Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The push token; throws, as the messaging service is not available. */
    public String a() throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    /** Subscribing to a topic fails, as the messaging service is not available. */
    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    /** Unsubscribing from a topic fails, as the messaging service is not available. */
    public Task<Void> unsubscribeFromTopic(String topic) {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
