// Stand-in for an internal class of Google Analytics for Firebase (measurement; not served here): called members only.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdf;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The screen service; c is its scion. h maps activity ids to their screens; i is the resumed
 * activity, e the current screen, f the previous one, k the screen set before an activity came up.
 * m tells an activity is resumed, j that the last one paused. n guards them.
 */
public class zzmb {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    public Object c;
    public final Object n = new Object();
    public final Map<Integer, zzlu> h = new ConcurrentHashMap<>();
    public zzdf i;
    public boolean m;
    public boolean j;
    public volatile zzlu e;
    public volatile zzlu f;
    public volatile zzlu k;
    /** When the last screen was left, and that screen. */
    public volatile long pausedAt;
    public volatile zzlu lastExposure;
    /** The last screen transition: 1 a new activity came up, 0 the screen set before it was kept. */
    public volatile int lastTransition = -1;

    /** The screen of an activity, made on first use from its class name. */
    public zzlu m0(zzdf activity) {
        zzlu screen = h.get(activity.zza);
        if (screen == null) {
            String className = activity.zzb;
            String name = className == null ? null : className.substring(className.lastIndexOf('.') + 1);
            screen = new zzlu(null, name, NEXT_ID.getAndIncrement());
            h.put(activity.zza, screen);
        }
        return screen;
    }

    /** Restores an activity's screen from its saved state. */
    public void p0(zzdf activity, Bundle savedState) {
        if (savedState == null) {
            return;
        }
        Bundle screen = savedState.getBundle("com.google.app_measurement.screen_service");
        if (screen != null) {
            h.put(activity.zza, new zzlu(screen.getString("name"), screen.getString("referrer_name"), screen.getLong("")));
        }
    }

    /** Makes the screen current; the one before becomes the previous screen. */
    public void q0(String className, zzlu screen, boolean manual) {
        f = e;
        e = screen;
    }
}
