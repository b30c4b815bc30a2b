package ads.director;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.ads4.AdLoader;
import app.ads4.BackToFrontAppOpenAdController;
import app.ads4.RewardedAdapter;
import app.drama.ui.AdCountDownDialogFragment;
import app.drama.ui.LoadingDialogFragment;
import app.license.LicenseManager;
import app.lifecycle.AppLogger2;
import billing.Purchase;

import com.telrazo.activities.AboutActivity;
import com.telrazo.activities.BackToFrontLandingActivity;
import com.telrazo.activities.LandingActivity;
import com.telrazo.activities.MainActivity;

import java.time.Duration;

import config.RemoteConfigHelper;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystem;

import android.os.SystemClock;

import androidx.startup.InitializationProvider;

import remoteconfig.RemoteConfigServer;

/** The placements' decisions: the landing's app-open, the interstitial between screens, the director's rules. */
@RunWith(RobolectricTestRunner.class)
public class AdDirectorTest {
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

    /** Has the app fetch and activate the server's values, as its refresh does. */
    public static void fetchConfig(String key) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        RemoteConfigHelper.fetchAndActivate(true);
        for (int i = 0; i < 100 && !RemoteConfigHelper.hasRemoteKey(key); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void interstitialIntervalFromTheRemoteConfigHoldsTheNextOneBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        AdDirector.lastInterstitialShowTime = SystemClock.elapsedRealtime() - 10_000;
        assertTrue(AdDirector.shouldShowAd(app, 1, "I_ExitDramaPlay"));
        server.put("ads_InterstitialInterval", "60000");
        fetchConfig("ads_InterstitialInterval");
        assertFalse(AdDirector.shouldShowAd(app, 1, "I_ExitDramaPlay"));
        assertTrue(logged("In global interstitial interval, should not show. Interval: 60000"));
    }

    @org.junit.Before
    public void debugLogs() {
        AppLogger2.setLogLevel(1);
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null && l.msg.contains(text));
    }

    @Test
    public void readyInterstitialComesAfterTheLoadingProgressOrTheRemoteConfigsCountdown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, new Intent(app, AboutActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // an ad network with an interstitial ready; with no provider to show it, the show fails and the placement ends
        RewardedAdapter adapter = AdLoader.getInstance().interstitialAdapter;
        AdLoader.getInstance().interstitialAdapter = new RewardedAdapter() {
            public void loadAd() {
            }

            public boolean isReady() {
                return true;
            }

            public void pause() {
            }

            public void resume() {
            }
        };
        boolean[] finished = {false};
        InterstitialAdController.getInstance().showWithProgressMode(screen, "I_ExitDramaPlay", () -> finished[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("preparing_ads_dialog") instanceof LoadingDialogFragment);
        assertFalse(finished[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("preparing_ads_dialog"));
        assertTrue(finished[0]);
        server.put("ads_InterstitialProgressMode", "countdown");
        fetchConfig("ads_InterstitialProgressMode");
        finished[0] = false;
        InterstitialAdController.getInstance().showWithProgressMode(screen, "I_ExitDramaPlay", () -> finished[0] = true);
        screen.getSupportFragmentManager().executePendingTransactions();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("preparing_ads_dialog") instanceof AdCountDownDialogFragment);
        assertFalse(finished[0]);
        // the countdown (3 s) closes its dialog; the progress check (every 200 ms) then goes on to the ad
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (int i = 0; i < 40 && !finished[0]; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(finished[0]);
        AdLoader.getInstance().interstitialAdapter = adapter;
    }

    @Test
    public void returningToTheAppRunsTheBackToFrontAppOpenDecision() {
        Application app = RuntimeEnvironment.getApplication();
        // The host creates the manifest's startup provider, which starts the process lifecycle.
        Robolectric.setupContentProvider(InitializationProvider.class, "one.drama.shorts.androidx-startup");
        ActivityController<AboutActivity> screen = Robolectric.buildActivity(AboutActivity.class, new Intent(app, AboutActivity.class)).setup();
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        assertFalse(logged("AppOpenAdUnitId is empty, do not show"));
        screen.start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The built-in unit ids hold no app-open id: the decision ends there.
        assertTrue(logged("AppOpenAdUnitId is empty, do not show"));
    }

    @Test
    public void landingWithoutAnAppOpenUnitGoesOnAtOnce() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("framework_config", Context.MODE_PRIVATE).edit()
                .putInt("launch_times", 1).putBoolean("has_requested_notification_permission", true).commit();
        Robolectric.buildActivity(LandingActivity.class, new Intent(app, LandingActivity.class)).setup();
        // The built-in unit ids have no app-open one: once consent is handled, nothing to wait for.
        for (int i = 0; i < 200 && !logged("AppOpenAdUnitId is empty, do not show"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The consent step started the app's AdMob provider: its SDK came up (on its own thread), and it loads no ad.
        for (int i = 0; i < 100 && !logged("AdMediation initialized"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(logged("AdMediation initialized"));
        assertFalse(InterstitialAdController.shouldShowAd("I_SwitchByClick", none));
        assertTrue(logged("scene: I_SwitchByClick, reason: not_ready"));
    }

    static final AdEventListener2 none = new AdEventListener2() {
        @Override public void onAdClicked() { }
        @Override public void onAdFinished() { }
    };

    @Test
    public void interstitialBetweenScreensIsDecidedByTheRules() {
        // Allowed by the rules, but no ad is loaded.
        assertFalse(InterstitialAdController.shouldShowAd("I_EnterDramaPlayFromShorts", none));
        assertTrue(logged("Interstitial not ready"));
        AdDirector.disabledScenes.add("I_EnterDramaPlayFromShorts");
        assertFalse(InterstitialAdController.shouldShowAd("I_EnterDramaPlayFromShorts", none));
        assertTrue(logged("Should disable ad by scene by remote config, scene: I_EnterDramaPlayFromShorts"));
    }

    @Test
    public void disabledScenesLocalSwitchesAndLicence() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(AdDirector.shouldShowAd(app, 1, "I_ExitDramaPlay"));
        AdDirector.disabledScenes.add("I_ExitDramaPlay");
        assertFalse(AdDirector.shouldShowAd(app, 1, "I_ExitDramaPlay"));
        app.getSharedPreferences("ad_config", 0).edit().putBoolean("is_all_scene_enabled", true).commit();
        assertTrue(AdDirector.shouldShowAd(app, 1, "I_ExitDramaPlay"));
        LicenseManager.savePurchase("default", new Purchase(new JSONObject().put("state", 1)
                .put("expires_timestamp", System.currentTimeMillis() / 1000 + 3600)));
        assertFalse(AdDirector.shouldShowAd(app, 6, "O_AppStart"));
    }

    @Test
    public void exemptSceneSkipsTheGlobalInterstitialInterval() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.put("ads_InterstitialInterval", "60000");
        fetchConfig("ads_InterstitialInterval");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        AdDirector.lastInterstitialShowTime = SystemClock.elapsedRealtime() - 10_000;
        assertFalse(AdDirector.shouldShowAd(app, 1, "I_EnterDramaPlayFromShorts"));
        AdDirector.interstitialExemptScenes.add("I_EnterDramaPlayFromShorts");
        assertTrue(AdDirector.shouldShowAd(app, 1, "I_EnterDramaPlayFromShorts"));
        AdDirector.interstitialExemptScenes.clear();
        AdDirector.lastInterstitialShowTime = 0;
    }

    @Test
    public void dailyCapFromTheRemoteConfigCountsTodaysShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.put("ads_MaxShowCountPerDay_Interstitial", "1");
        fetchConfig("ads_MaxShowCountPerDay_Interstitial");
        assertTrue(AdDirector.shouldShowAd(app, 1, "I_ExitDramaPlay"));
        // One shown today (the framework's clock), as the show event stores it (its listener, AdEventListener, is out of the build).
        app.getSharedPreferences("ad_config", 0).edit().putInt("interstitial_show_count_today-Interstitial", 1)
                .putLong("last_interstitial_show_time-Interstitial", ShadowSystem.currentTimeMillis()).commit();
        assertFalse(AdDirector.shouldShowAd(app, 1, "I_ExitDramaPlay"));
        assertTrue(logged("Has exceed max interstitial show count per day"));
        // The count was of an earlier day: it starts again.
        app.getSharedPreferences("ad_config", 0).edit().putLong("last_interstitial_show_time-Interstitial",
                ShadowSystem.currentTimeMillis() - 2 * 86_400_000L).commit();
        assertTrue(AdDirector.shouldShowAd(app, 1, "I_ExitDramaPlay"));
    }

    @Test
    public void anotherTypesDailyCapLeavesTheInterstitialCountAlone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server.put("ads_MaxShowCountPerDay_Interstitial", "1");
        server.put("ads_MaxShowCountPerDay_Rewarded", "5");
        fetchConfig("ads_MaxShowCountPerDay_Rewarded");
        // One interstitial shown today, as the show event stores it; the last rewarded one on an earlier day.
        app.getSharedPreferences("ad_config", 0).edit().putInt("interstitial_show_count_today-Interstitial", 1)
                .putLong("last_interstitial_show_time-Interstitial", ShadowSystem.currentTimeMillis())
                .putLong("last_interstitial_show_time-Rewarded", ShadowSystem.currentTimeMillis() - 2 * 86_400_000L).commit();
        assertTrue(AdDirector.shouldShowAd(app, 2, "R_Test"));
        assertFalse(AdDirector.shouldShowAd(app, 1, "I_ExitDramaPlay"));
    }

    @Test
    public void backToFrontAppOpenFollowsTheWhiteAndBlackLists() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Test ads (Google's test unit ids, with an app-open id): the ads manager takes its config at start; chosen again as the next start would.
        app.getSharedPreferences("ad_config", 0).edit().putBoolean("is_test_ads_enabled", true).commit();
        AdLoader.getInstance().config = AdDirector.buildAdConfig(AdDirector.getUnitIds(app));
        Robolectric.buildActivity(AboutActivity.class, new Intent(app, AboutActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
        BackToFrontAppOpenAdController backToFront = BackToFrontAppOpenAdController.getInstance();
        server.put("ads_AppOpenAdWhitelist", "[\"MainActivity\"]");
        fetchConfig("ads_AppOpenAdWhitelist");
        AdDirector.loadAppOpenLists();
        backToFront.onAppGoForeground();
        assertTrue(logged("Activity is not in whitelist"));
        server.put("ads_AppOpenAdWhitelist", "[\"AboutActivity\"]");
        server.put("ads_AppOpenAdBlacklist", "[\"AboutActivity\"]");
        fetchConfig("ads_AppOpenAdBlacklist");
        AdDirector.loadAppOpenLists();
        backToFront.onAppGoForeground();
        assertTrue(logged("Activity is in black"));
        AdDirector.appOpenBlacklist.clear();
        backToFront.onAppGoForeground();
        assertEquals(BackToFrontLandingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        AdDirector.appOpenWhitelist.clear();
    }
}
