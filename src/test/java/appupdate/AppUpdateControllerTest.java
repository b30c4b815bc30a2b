package appupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telrazo.activities.AboutActivity;
import com.unity3d.services.banners.a_2;
import com.welvelix.common.appupdate.model.LatestVersionInfo;

import home.UpdateCheckTask;

import java.util.ArrayList;
import java.util.List;

import ads.director.AdDirectorTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import one.drama.shorts.R;

import remoteconfig.RemoteConfigServer;

/** The main screen's delayed update check: the dialog comes up only for a newer version, and its button opens the offered page. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateControllerTest {
    private static RemoteConfigServer server;

    @BeforeClass
    public static void startConfigServer() throws Exception {
        server = RemoteConfigServer.start();
        System.setProperty("remoteconfig.url", server.baseUrl());
    }

    @org.junit.After
    public void clearConfig() {
        server.clear();
    }

    @AfterClass
    public static void stopConfigServer() {
        System.clearProperty("remoteconfig.url");
        server.stop();
    }

    @Test
    public void aNewerVersionOfferedByTheRemoteConfigShowsTheDialog() throws Exception {
        server.put("com_AppUpdateNotify", "{\"LatestVersionCode\": 999, \"LatestVersionName\": \"9.9\", \"AutoPopupEnabled\": true,"
                + " \"UpdateMode\": \"OpenUrl\", \"OpenUrl\": \"https://updates.example/latest\"}");
        AdDirectorTest.fetchConfig("com_AppUpdateNotify");
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)).setup().get();
        new a_2(new UpdateCheckTask(screen), 14).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment"));
    }
    @Test
    public void aRefreshedRemoteConfigSendsTheEventsOfItsKeys() throws Exception {
        server.put("com_SendEventKeys", "[\"com_Sample\", \"com_Rule.Mode\"]");
        server.put("com_Sample", "7");
        server.put("com_Rule", "{\"Mode\": \"fast\"}");
        AdDirectorTest.fetchConfig("com_SendEventKeys");
        shadowOf(Looper.getMainLooper()).idle();
        List<String> sent = new ArrayList<>();
        FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).a.events.forEach(e -> sent.add(e.first));
        assertTrue(sent.toString(), sent.contains("com_Sample_7") && sent.contains("com_Rule.Mode_fast"));
    }

    /** Runs the check over a screen of the app, with the remote config's latest version as given. */
    private AboutActivity check(long latestVersionCode) {
        LatestVersionInfo offered = new LatestVersionInfo();
        offered.fileSize = latestVersionCode;   // LatestVersionCode
        offered.versionName = "9.9";            // LatestVersionName
        offered.forceUpdate = true;             // AutoPopupEnabled
        offered.md5 = "Daily";                  // FrequencyMode
        offered.versionCode = 1;                // UpdateMode OpenUrl
        offered.changeLog = "https://updates.example/latest";
        AppUpdateController.getInstance().controller.latestVersionInfo = offered;
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutActivity.class)).setup().get();
        new a_2(new UpdateCheckTask(screen), 14).run();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void aNewerVersionShowsTheDialogAndItsButtonOpensThePage() {
        DialogFragment dialog = (DialogFragment) check(999).getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment");
        assertNotNull(dialog);
        dialog.getDialog().findViewById(R.id.btn_positive).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://updates.example/latest", open.getDataString());
    }

    @Test
    public void noNewerVersionShowsNothing() {
        assertNull(check(0).getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment"));
    }

    @Test
    public void aSkippedVersionShowsNothing() {
        RuntimeEnvironment.getApplication().getSharedPreferences("UpdateController", 0).edit().putLong("SkippedLatestVersionCode", 999).commit();
        assertNull(check(999).getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment"));
    }
}
