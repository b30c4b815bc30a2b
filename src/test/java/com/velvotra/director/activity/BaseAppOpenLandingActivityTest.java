package com.velvotra.director.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import ads.LoadListenerRegistry;
import app.ads4.AdsListener;
import app.lifecycle.AppLogger2;
import errors.AdError;

import com.telrazo.activities.LandingActivity;
import com.telrazo.activities.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The landing's wait for the app-open ad (O_AppStart). */
@RunWith(RobolectricTestRunner.class)
public class BaseAppOpenLandingActivityTest {

    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null && l.msg.contains(text));
    }

    @Test
    public void aFailedAppOpenLoadEndsTheWaitAtOnce() throws InterruptedException {
        AppLogger2.setLogLevel(1);
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("framework_config", Context.MODE_PRIVATE).edit()
                .putInt("launch_times", 1).putBoolean("has_requested_notification_permission", true).commit();
        Robolectric.buildActivity(LandingActivity.class, new Intent(app, LandingActivity.class)).setup();
        // The landing registers its wait with the ads' load listeners once consent is handled.
        AdsListener wait = null;
        for (int i = 0; i < 50 && wait == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            wait = (AdsListener) LoadListenerRegistry.INSTANCE.listeners.stream()
                    .filter(l -> l.getClass().getEnclosingClass() == BaseAppOpenLandingActivity.class).findFirst().orElse(null);
        }
        // The ads manager tells its listeners that the app-open load failed (no fill).
        wait.onAdLoadFailed(6, new AdError(3, "No fill"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(logged("scene: O_AppStart, reason: not_ready"));
        assertFalse(logged("wait timeout"));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(LoadListenerRegistry.INSTANCE.listeners.contains(wait));
    }
}
