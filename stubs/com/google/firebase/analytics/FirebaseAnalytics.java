// Stand-in for the Firebase SDK (not served here): called members only.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Firebase Analytics; no analytics service is present, so no app instance id is known. */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /**
     * The measurement client; with no analytics service it sends nothing, and keeps what it is
     * given (user id, events, user properties, consent) so a run can read it back.
     */
    public final Measurement a = new Measurement();

    /** The calls the measurement client takes: user id, events, user properties and consent. */
    public static final class Measurement {
        public volatile String userId;
        public final List<Pair<String, Bundle>> events = new CopyOnWriteArrayList<>();
        public final Map<String, Object> userProperties = Collections.synchronizedMap(new LinkedHashMap<>());
        public volatile Bundle consent;

        public void zzo(String userId) {
            this.userId = userId;
        }

        public void zzh(String eventName, Bundle params) {
            events.add(new Pair<>(eventName, params));
        }

        public void zzk(String origin, String name, Object value, boolean setOnce) {
            if (setOnce) {
                userProperties.putIfAbsent(name, value);
            } else {
                userProperties.put(name, value);
            }
        }

        public void zzr(Bundle consent) {
            this.consent = consent;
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
