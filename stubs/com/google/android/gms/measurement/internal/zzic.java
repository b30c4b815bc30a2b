// Stand-in for an internal class of Google Analytics for Firebase (measurement; not served here): called members only.
package com.google.android.gms.measurement.internal;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The measurement "scion": context, settings, persisted state, log, worker, clock and event
 * logger. e/f/g/d check a component is present before use. No events leave the device here.
 */
public class zzic {
    public final Context b;
    public final zzae e = new zzae();
    public final Prefs f = new Prefs();
    public final zzgu g = new zzgu();
    public final zzhz h = new zzhz();
    public final Bridge j = new Bridge(this);
    public final Clock l = DefaultClock.getInstance();
    /** The session service, the screen service and the ad exposure timing. */
    public zzoc i;
    public zzmb m;
    public zzd o;
    public final Events n = new Events();

    public zzic(Context context) {
        this.b = context;
    }

    public static void d(Object component) {
        check(component);
    }

    public static void e(Object component) {
        check(component);
    }

    public static void f(Object component) {
        check(component);
    }

    public static void g(Object component) {
        check(component);
    }

    private static void check(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** Whether measurement is enabled. */
    public boolean a() {
        return false;
    }

    /** The upload service. */
    public zzpg m() {
        return null;
    }

    /** The session controller. */
    public Session q() {
        return new Session();
    }

    /** The persisted measurement state. */
    public static final class Prefs {
        public final AtomicBoolean newSessionFlag = new AtomicBoolean(false);
        public final AtomicBoolean deepLinkRetrieved = new AtomicBoolean(false);
        public final AtomicLong lastActiveTime = new AtomicLong(0L);
        public final AtomicLong sessionId = new AtomicLong(0L);
        public final AtomicReference<String> firstReferrer = new AtomicReference<>();
        public long sessionTimeoutMillis = 30 * 60 * 1000L;

        public boolean isSessionExpired(long now) {
            return now - lastActiveTime.get() > sessionTimeoutMillis;
        }
    }

    /** Links the scion to the component that owns it. */
    public static final class Bridge {
        public final Object target;

        Bridge(Object target) {
            this.target = target;
        }
    }

    /** Logs measurement events; without the service they stay on the device. */
    public static final class Events {
        public void o0(String origin, String name, Bundle params) {
        }

        public void p0(Bundle params, String origin, String name, long timestamp) {
        }

        public void s0(long timestamp, Object value, String origin, String name) {
        }
    }

    /** The session controller. */
    public static final class Session {
        public void m0() {
        }
    }
}
