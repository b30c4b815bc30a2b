// Stand-in for the Firebase SDK (not served here): called members only.
package com.google.firebase.messaging;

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
}
