package com.telrazo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.telrazo.application.MainApplication;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the application comes up, the landing goes on to the next screen, deep links reach it. */
@RunWith(RobolectricTestRunner.class)
public class LandingActivityTest {

    private Intent launch(Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        return launchAsIs(intent);
    }

    private Intent launchAsIs(Intent intent) {
        Robolectric.buildActivity(LandingActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void firstLaunchGoesOnToPersonalizationThenMain() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        Intent next = launch(launcher());
        assertNotNull(next);
        assertEquals(com.telterel.core.ui.activity.PersonalizationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("next_action_start_main_activity", false));
    }

    @Test
    public void firstLaunchAsksForTheNotificationPermission() {
        Intent next = launchAsIs(launcher());
        assertEquals(com.welvelix.common.runtimepermissionguide.ui.RuntimePermissionRequestActivity.class.getName(),
                next.getComponent().getClassName());
    }

    @Test
    public void laterLaunchGoesOnToMain() {
        RuntimeEnvironment.getApplication().getSharedPreferences("framework_config", Context.MODE_PRIVATE)
                .edit().putInt("launch_times", 1).commit();
        Intent next = launch(launcher());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.hasExtra("open_drama_source"));
    }

    @Test
    public void deepLinkHandsItsDramaIdOn() {
        Intent next = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://open.app/open_drama?drama_id=42"))
                .setClass(RuntimeEnvironment.getApplication(), LandingActivity.class));
        assertEquals("42", next.getStringExtra("drama_id"));
        assertEquals("deep_link", next.getStringExtra("open_drama_source"));
    }

    @Test
    public void deepLinkWithAnotherHostIsIgnored() {
        Intent next = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://other.app/open_drama?drama_id=42"))
                .setClass(RuntimeEnvironment.getApplication(), LandingActivity.class));
        assertNull(next.getStringExtra("drama_id"));
        assertFalse(next.hasExtra("open_drama_source"));
    }
}
