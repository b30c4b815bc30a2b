package preload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import app.ads4.AdLoader;
import app.ads4.AdLoaderTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app-open preloader's retry after a no-fill. */
@RunWith(RobolectricTestRunner.class)
public class AdPreloaderTest {
    @org.junit.After
    public void release() {
        new AdLoaderTest().release();
    }

    @Test
    public void noFillIsRetriedWithADoublingDelayUntilPaused() throws Exception {
        AdLoader loader = AdLoaderTest.initializeWithTestAds();
        AdPreloader preloader = AppOpenAdPreloaderRegistry.get(loader.config.getAdUnitId(6));
        // the retry interval (500 ms) plus up to 500 ms of jitter, then twice the interval
        assertTrue(preloader.retryScheduler.retryDelay >= 500 && preloader.retryScheduler.retryDelay < 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(preloader.retryScheduler.retryDelay));
        AdLoaderTest.awaitFailures(2);
        assertEquals(2, AdLoaderTest.failures.size());
        assertTrue(preloader.retryScheduler.retryDelay >= 1000 && preloader.retryScheduler.retryDelay < 1500);
        // paused (the app went to the background): the pending retry is dropped, nothing loads
        loader.appOpenAd.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, AdLoaderTest.failures.size());
    }
}
