package com.velvotra.director.bench.fullscreennative.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import nativefull.NativeAppOpenProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The full-screen native app-open, opened by its provider: its top bar, then no ad to show. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NativeAppOpenActivityTest {

    @Test
    public void withNoFillTheScreenFinishesAndTellsTheCallback() throws Exception {
        List<String> events = new ArrayList<>();
        NativeAppOpenActivity screen = NativeInterstitialActivityTest.open(NativeAppOpenActivity.class,
                host -> new NativeAppOpenProvider().show(host, "O_Test", new NativeAppOpenActivity.AppOpenCallback() {
                    @Override public void onDismiss() { events.add("dismiss"); }
                    @Override public void onFailed() { events.add("failed"); }
                    @Override public void onShow() { events.add("show"); }
                }));
        NativeInterstitialActivityTest.png(screen, "native-app-open");
        assertTrue(screen.topBar.progressBar.isIndeterminate());
        assertTrue(screen.isFinishing());
        assertEquals(List.of("failed"), events);
    }
}
