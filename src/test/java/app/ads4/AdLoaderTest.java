package app.ads4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.LoadListenerRegistry;
import ads.director.AdDirector;
import app.heartbeat.TypedValueFactory;
import app.lifecycle.AppLogger2;
import errors.AdError;

import com.telrazo.activities.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The ads manager's app-open load with the Ads debug screen's test ads on; its loading follows the app to the background and back. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    /** The app-open load failures the ads manager's listeners heard. */
    public static final List<AdError> failures = new ArrayList<>();
    static final AdsListener listener = new AdsListener() {
        @Override
        public void onAdLoadFailed(int adType, AdError error) {
            if (adType == 6) {
                failures.add(error);
            }
        }
    };

    /** "Use Test Ads" on, the ads set up as the app does at start, then initialized as its consent step does. */
    public static AdLoader initializeWithTestAds() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("ad_config", 0).edit().putBoolean("is_test_ads_enabled", true).commit();
        AdLoader loader = AdLoader.getInstance();
        loader.setup(app, AdDirector.buildAdConfig(AdDirector.getUnitIds(app)), new TypedValueFactory(0));
        loader.sdk = null; // a fresh start: the provider is created again
        failures.clear();
        LoadListenerRegistry.INSTANCE.listeners.remove(listener);
        LoadListenerRegistry.INSTANCE.listeners.add(listener);
        loader.initialize(Robolectric.buildActivity(Activity.class).create().get());
        awaitFailures(1);
        return loader;
    }

    /** Leaves the ads manager as a fresh start finds it, for the tests after this one. */
    @org.junit.After
    public void release() {
        AdLoader.getInstance().sdk = null;
        LoadListenerRegistry.INSTANCE.listeners.remove(listener);
    }

    public static void awaitFailures(int count) throws InterruptedException {
        for (int i = 0; i < 100 && failures.size() < count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void testAdsAppOpenLoadEndsInNoFillThatTheListenersHear() throws Exception {
        AdLoader loader = initializeWithTestAds();
        assertEquals("ca-app-pub-3940256099942544/9257395921", loader.config.getAdUnitId(6));
        assertEquals(1, failures.size());
        assertEquals(3, failures.get(0).code);
        assertEquals("No fill", failures.get(0).message);
    }

    @Test
    public void adsLoadingPausesInTheBackgroundAndResumesOnReturn() throws Exception {
        AppLogger2.setLogLevel(1);
        initializeWithTestAds();
        Application app = RuntimeEnvironment.getApplication();
        // The host creates the manifest's startup provider, which starts the process lifecycle.
        Robolectric.setupContentProvider(InitializationProvider.class, "one.drama.shorts.androidx-startup");
        ActivityController<AboutActivity> screen = Robolectric.buildActivity(AboutActivity.class, new Intent(app, AboutActivity.class)).setup();
        // the app came to the foreground with the screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowLog.clear();
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(logged("Pause ads loading"));
        assertFalse(logged("Resume ads loading"));
        screen.start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(logged("Resume ads loading"));
    }

    @Test
    public void adsLoadingResumesWhenTheNetworkComesBack() throws Exception {
        AppLogger2.setLogLevel(1);
        initializeWithTestAds();
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ShadowLog.clear();
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("==> onNetworkAvailable"));
        assertTrue(logged("Resume ads loading"));
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null && l.msg.contains(text));
    }
}
