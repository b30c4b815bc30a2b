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
import ads.director.AdDirector;
import app.ads4.AdLoader;
import app.heartbeat.TypedValueFactory;
import app.lifecycle.AppLogger2;

import com.telrazo.activities.LandingActivity;
import com.telrazo.activities.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The landing's app-open placement (O_AppStart): it waits for the ad's load. */
@RunWith(RobolectricTestRunner.class)
public class BaseAppOpenLandingActivityTest {

    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null && l.msg.contains(text));
    }

    @Test
    public void withAnAppOpenUnitTheLoadEndsInNoFillAndTheLandingGoesOn() throws InterruptedException {
        AppLogger2.setLogLevel(1);
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("framework_config", Context.MODE_PRIVATE).edit()
                .putInt("launch_times", 1).putBoolean("has_requested_notification_permission", true).commit();
        // "Use Test Ads" on, the ads set up with it as the app does at start: the test unit ids hold an app-open one.
        app.getSharedPreferences("ad_config", 0).edit().putBoolean("is_test_ads_enabled", true).commit();
        AdLoader.getInstance().setup(app, AdDirector.buildAdConfig(AdDirector.getUnitIds(app)), new TypedValueFactory(0));
        Robolectric.buildActivity(LandingActivity.class, new Intent(app, LandingActivity.class)).setup();
        // The landing waits; the load reaches the Mobile Ads stand-in, which has no fill, and the wait ends at once.
        for (int i = 0; i < 200 && !logged("reason: not_ready"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(logged("App open ad not ready, wait for it"));
        assertTrue(logged("onAdLoadFailed, adType: AppOpen, code: 3, msg: No fill"));
        assertTrue(logged("Show AppOpen failed, scene: O_AppStart, reason: not_ready"));
        assertFalse(logged("wait timeout"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(LoadListenerRegistry.INSTANCE.listeners.stream()
                .noneMatch(l -> l.getClass().getEnclosingClass() == BaseAppOpenLandingActivity.class));
    }
}
