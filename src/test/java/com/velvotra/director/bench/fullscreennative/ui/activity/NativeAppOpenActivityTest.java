package com.velvotra.director.bench.fullscreennative.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import R2.AdsManager;

import db.SceneCache;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The full-screen native app-open: the ready native ad shows under its top bar, whose count-down starts. */
@RunWith(RobolectricTestRunner.class)
public class NativeAppOpenActivityTest {

    @Test
    public void readyNativeAdShowsAndItsTopBarCountsDown() {
        List<String> events = new ArrayList<>();
        SceneCache.getInstance().save(new NativeAppOpenActivity.AppOpenCallback() {
            @Override public void onDismiss() { events.add("dismiss"); }
            @Override public void onFailed() { events.add("failed"); }
            @Override public void onShow() { events.add("show"); }
        }, "cb2");
        AdsManager.NativeAd ad = new AdsManager.NativeAd();
        AdsManager.getInstance().setReadyAd(ad);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NativeAppOpenActivity.class)
                .putExtra("scene_id", "NO_Test").putExtra("data_repo_callback_id", "cb2");
        ActivityController<NativeAppOpenActivity> controller = Robolectric.buildActivity(NativeAppOpenActivity.class, intent).setup();
        NativeAppOpenActivity activity = controller.get();
        assertEquals(List.of("show"), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(activity.topBar.countingDown);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        controller.destroy();
        assertTrue(ad.destroyed);
        assertEquals(List.of("show", "dismiss"), events);
    }
}
