package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;

import app.analytics2.FirebaseTrackHandler;
import app.settings.EventSettings;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telrazo.activities.LandingActivity;
import com.telrazo.activities.MainActivity;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The events the landing and the main screen log reach the Firebase Analytics stand-in through the app's tracker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "en-rGB")
public class AdListenerRegistryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Pair<String, Bundle>> sent = FirebaseAnalytics.getInstance(app).a.events;

    private Bundle find(String name) {
        for (Pair<String, Bundle> event : sent) {
            if (event.first.equals(name)) {
                return event.second;
            }
        }
        throw new AssertionError(name + " not sent");
    }

    @Test
    public void landingAndMainScreenEventsReachFirebase() {
        Robolectric.buildActivity(LandingActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("LandingActivity", find("th_perm_req_notification").getString("scene"));
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("for_you", find("start_load_drama").getString("source"));
    }

    @Test
    public void eventsBeforeInitAreQueuedThenSent() {
        FirebaseTrackHandler handler = new FirebaseTrackHandler(app, new EventSettings());
        HashMap<String, Object> params = new HashMap<>();
        params.put("n", 1);
        handler.trackEvent("early_event", params);
        assertTrue(sent.stream().noneMatch(event -> event.first.equals("early_event")));
        AdListenerRegistry.getInstance().addListener(handler);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, find("early_event").getInt("n"));
    }
}
