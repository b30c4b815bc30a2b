package rewarded;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.dispatch4.DramaDetailListener;
import app.lifecycle.AppLogger2;
import app.utils.AppUtils;

import catalogue.CatalogueServer;

import com.bytedance.sdk.shortplay.api.PSSDK;
import com.telrazo.activities.DramaPlayActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The rewarded unlock of HD on an episode switch: with no ad to show, the episode goes on without HD. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB")
public class AdLauncherTest {

    @Test
    public void rewardedHdUnlockEndsInNoAdAndHdStaysLocked() throws Exception {
        AppLogger2.setLogLevel(1);
        CatalogueServer server = CatalogueServer.start();
        System.setProperty("catalogue.url", server.baseUrl());
        System.setProperty("pssdk.strategy.app_request_host", server.baseUrl());
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DramaPlayActivity.class)
                    .putExtra("drama_id", "1002").putExtra("source", "drama_list");
            DramaPlayActivity activity = Robolectric.buildActivity(DramaPlayActivity.class, intent).setup().get();
            for (int i = 0; i < 16; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(100);
            }
            // The user pages on through episodes 2 to 4: every third switch offers HD for a rewarded ad.
            DramaDetailListener page = new DramaDetailListener(activity, activity.drama);
            for (int episode = 2; episode <= 4; episode++) {
                page.onItemSelected(episode - 1, PSSDK.IxdaTraDetailPageListener.ItemType.EPISODE, episode);
            }
            assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null
                    && l.msg.contains("scene: RI_AutoSwitchToHdResolution, reason: not_init")));
            assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null
                    && l.msg.contains("handleResolutionAfterAdClosed, rewardEarned: false")));
            assertFalse(activity.currentResolution != null && AppUtils.isHighResolution(activity.currentResolution));
        } finally {
            System.clearProperty("catalogue.url");
            System.clearProperty("pssdk.strategy.app_request_host");
            server.stop();
        }
    }
}
