package com.velvotra.director.bench.fullscreennative.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import ads.admob.AdmobNativeAdProvider;
import app.ads4.AdLoader;
import app.lifecycle.AppLogger2;

import com.telrazo.activities.AboutActivity;
import com.telrazo.activities.DeveloperActivity;
import com.velvotra.director.activity.AdsDebugActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Consumer;

import nativeinterstitial.NativeInterstitialCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The full-screen native interstitial, opened by its provider from the Ads debug screen: it asks the ads manager for the ad. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NativeInterstitialActivityTest {

    /** A screen opened by the app's provider, after the ads manager has created the app's AdMob provider. */
    static <T extends Activity> T open(Class<T> screen, Consumer<Activity> provider) {
        Activity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The consent step's call: the ads manager creates the app's provider and its format adapters.
        AdLoader.getInstance().initialize(host);
        shadowOf(Looper.getMainLooper()).idle();
        provider.accept(host);
        return Robolectric.buildActivity(screen, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    static void png(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void theAdsDebugRowOpensItAndWithNoFillItFinishesAndTellsTheCallback() throws Exception {
        AppLogger2.setLogLevel(1); // the flow's debug log, printed with -Drobolectric.logging=stdout
        AdsDebugActivity[] debug = new AdsDebugActivity[1];
        NativeInterstitialActivity screen = open(NativeInterstitialActivity.class, host -> {
            // Developer screen -> its "Ads Debug" row (45) -> the Ads debug screen's native interstitial row (21).
            Robolectric.buildActivity(DeveloperActivity.class).setup().get().findViewById(45).performClick();
            debug[0] = Robolectric.buildActivity(AdsDebugActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
            debug[0].findViewById(21).performClick();
        });
        png(debug[0], "ads-debug");
        png(screen, "native-interstitial");
        assertEquals("debug", screen.getIntent().getStringExtra("scene_id"));
        // The app's AdMob full-screen native adapter holds no ad (no network fills it).
        assertTrue(AdLoader.getInstance().fullScreenNativeAdapter instanceof AdmobNativeAdProvider);
        assertTrue(screen.isFinishing());
        assertTrue(((NativeInterstitialCallback) screen.callback).failed);
        assertNull(screen.nativeAd);
    }
}
