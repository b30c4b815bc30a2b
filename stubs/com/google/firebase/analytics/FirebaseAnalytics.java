// Stand-in for the Firebase SDK (not served here): called members only.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Firebase Analytics; no analytics service is present, so no app instance id is known. */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The measurement client; with no analytics service it sends nothing. */
    public final Measurement a = new Measurement();

    /** The calls the measurement client takes: user id, events, user properties and consent. */
    public static final class Measurement {
        public void zzo(String userId) {
        }

        public void zzh(String eventName, Bundle params) {
        }

        public void zzk(String origin, String name, Object value, boolean setOnce) {
        }

        public void zzr(Bundle consent) {
        }
    }

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** The app instance id; fails, as Firebase Analytics is not available. */
    public Task<String> a() {
        return Tasks.forException(new IllegalStateException("Firebase Analytics is not available"));
    }
}
