package com.telrazo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import push.PushTracker;

/** A tapped notification: the push id is noted, the message's url or the landing opens, the trampoline closes. */
@RunWith(RobolectricTestRunner.class)
public class PushEmptyActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent tap(String data) {
        Intent intent = new Intent(app, PushEmptyActivity.class).putExtra("push_id", "p7")
                .putExtra("action_type", "message").putExtra("data", data);
        Bundle raw = new Bundle();
        raw.putString("k", "v");
        intent.putExtra("push_raw_data", raw);
        assertTrue(Robolectric.buildActivity(PushEmptyActivity.class, intent).setup().get().isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aMessageWithAUrlOpensIt() {
        Intent next = tap("{\"message\":{\"url\":\"https://open.app/open_drama?drama_id=3\"}}");
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://open.app/open_drama?drama_id=3", next.getDataString());
        assertEquals("p7", PushTracker.lastPushId);
    }

    @Test
    public void aMessageWithoutUrlOpensTheLandingWithTheRawPush() {
        Intent next = tap("{\"message\":{}}");
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getBundleExtra("push_raw_data"));
    }

    @Test
    public void brokenDataOpensNothing() {
        assertNull(tap("{not json"));
    }
}
