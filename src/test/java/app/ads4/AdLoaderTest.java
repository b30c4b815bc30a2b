package app.ads4;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import ads.LoadListenerRegistry;
import ads.director.AdDirector;
import app.heartbeat.TypedValueFactory;
import errors.AdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ads manager's app-open load with the Ads debug screen's test ads on. */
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
}
