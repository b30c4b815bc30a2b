package app.drama4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.telrazo.activities.LandingActivity;
import com.telrazo.activities.MainActivity;

import app.core7.DramaApiController;
import app.lifecycle.AppLogger2;
import app.core7.DramaDataController;
import app.database.DramaHistoryDao;
import app.model.DramaItem;
import com.telterel.core.model.DramaHistoryInfo;
import app.model.BlockType;
import app.pangle.drama.PangleInitParam;
import catalogue.CatalogueServer;
import pangle.shortplay.PangleDramaProvider;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Local drama notifications: an unlock posts one, and tapping it opens the landing with its source. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB")
public class DramaNotificationHelperTest {
    private CatalogueServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        DramaApiController.getInstance().provider = new PangleDramaProvider(app, new PangleInitParam());
        DramaApiController.getInstance().init();
        server = CatalogueServer.start();
        System.setProperty("catalogue.url", server.baseUrl());
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        AppLogger2.setLogLevel(1);
    }

    @After
    public void stopServer() {
        System.clearProperty("catalogue.url");
        server.stop();
        // the next test's application is a new process: it makes its own trigger
        DramaNotificationTrigger.instance = null;
    }

    /** The app's process goes to the background (the user has left it). */
    private void background() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(java.util.List.of(info));
    }

    /** The first drama notification posted within half a minute of the app's clock, or null. */
    private Notification posted() throws InterruptedException {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (Notification n : shadowOf(manager).getAllNotifications()) {
                if (n.getChannelId().startsWith("drama_")) {
                    return n;
                }
            }
            Thread.sleep(300);
        }
        return null;
    }

    /** The user unlocks the device (the home tab has cached its hot dramas); the drama notification posted, or null. */
    private Notification unlock() throws InterruptedException {
        DramaDataController.getInstance(app).getDramaByBlockType(BlockType.HOT);
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        return posted();
    }

    /** The landing opened by tapping the notification, and the main screen it goes on to. */
    private Intent tap(Notification n, String from) throws Exception {
        n.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(from, tap.getStringExtra("from"));
        assertEquals("user_present", tap.getStringExtra("scene"));
        app.getSharedPreferences("framework_config", Context.MODE_PRIVATE).edit().putInt("launch_times", 1).commit();
        Robolectric.buildActivity(LandingActivity.class, tap).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("local_notification", main.getStringExtra("open_drama_source"));
        assertEquals(tap.getStringExtra("drama_id"), main.getStringExtra("drama_id"));
        return main;
    }

    @Test
    public void unlockPostsARecommendedDramaThatOpensTheLanding() throws Exception {
        background();
        tap(unlock(), "from_local_recommended_drama_notification");
    }

    @Test
    public void aWatchedDramaIsFollowedUpFirst() throws Exception {
        background();
        DramaHistoryInfo watched = new DramaHistoryInfo();
        watched.dramaId = ((DramaItem) DramaDataController.getInstance(app).getDramaByBlockType(BlockType.HOT).get(0)).getId();
        watched.watchedAt = System.currentTimeMillis();
        new DramaHistoryDao(app).insertHistory(watched);
        assertEquals(watched.dramaId, tap(unlock(), "from_local_follow_drama_notification").getStringExtra("drama_id"));
    }

    @Test
    public void nothingIsPostedWhileTheAppIsInTheForeground() throws Exception {
        assertNull(unlock());
    }
}
