package com.telrazo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.telrazo.activities.LandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The toolbar: the landing starts the service, which posts its ongoing notification under id 1002. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** The app starts as from the launcher; Android runs the service the landing starts. */
    private void start() {
        Robolectric.buildActivity(LandingActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ToolbarService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(ToolbarService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void landingStartsTheToolbarWhichPostsItsNotification() throws Exception {
        start();
        Notification n = shadowOf(manager).getNotification(1002);
        assertNotNull(n);
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(Notification.DecoratedCustomViewStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        n.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("from_toolbar_blank", tap.getStringExtra("from"));
    }

    @Test
    public void swipedAwayToolbarIsPostedAgain() {
        start();
        manager.cancel(1002);
        assertNull(shadowOf(manager).getNotification(1002));
        app.sendBroadcast(new Intent("com.drama.service.NOTIFICATION_DELETED"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(manager).getNotification(1002));
    }
}
