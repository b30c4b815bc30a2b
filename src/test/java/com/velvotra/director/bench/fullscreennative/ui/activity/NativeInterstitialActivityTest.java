package com.velvotra.director.bench.fullscreennative.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import R2.AdsManager;

import com.velvotra.director.bench.fullscreennative.ui.view.CountDownProgressButton;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import db.SceneCache;

/** The full-screen native interstitial: it shows the ready native ad, or finishes when there is none. */
@RunWith(RobolectricTestRunner.class)
public class NativeInterstitialActivityTest {
    private final List<String> events = new ArrayList<>();

    private ActivityController<NativeInterstitialActivity> open() {
        SceneCache.getInstance().save(new NativeInterstitialActivity.InterstitialCallback() {
            @Override public void onDismiss() { events.add("dismiss"); }
            @Override public void onFailed() { events.add("failed"); }
            @Override public void onShow() { events.add("show"); }
        }, "cb1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NativeInterstitialActivity.class)
                .putExtra("scene_id", "NI_Test").putExtra("data_repo_callback_id", "cb1");
        return Robolectric.buildActivity(NativeInterstitialActivity.class, intent).setup();
    }

    @Test
    public void readyNativeAdIsShownWithItsCountDownAndDismissedOnClose() {
        AdsManager.NativeAd ad = new AdsManager.NativeAd();
        AdsManager.getInstance().setReadyAd(ad);
        ActivityController<NativeInterstitialActivity> controller = open();
        NativeInterstitialActivity activity = controller.get();
        assertEquals(List.of("show"), events);
        assertNotNull(ad.listener);
        assertTrue(activity.findViewById(one.drama.shorts.R.id.v_count_down_button) instanceof CountDownProgressButton);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        controller.destroy();
        assertTrue(ad.destroyed);
        assertEquals(List.of("show", "dismiss"), events);
    }

    @Test
    public void noReadyAdFinishesAndReportsTheFailure() {
        NativeInterstitialActivity activity = open().get();
        assertTrue(activity.isFinishing());
        assertEquals(List.of("failed"), events);
    }
}
