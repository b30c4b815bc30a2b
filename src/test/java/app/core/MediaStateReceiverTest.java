package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.screen.ScreenStateRegistry;
import app.visibility.VisibilityTracker;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's media state receivers: the screen turning off and on reaches the registry and its trackers; an HDMI plug is kept. */
@RunWith(RobolectricTestRunner.class)
public class MediaStateReceiverTest {

    @Test
    public void screenAndHdmiBroadcastsReachTheRegistries() {
        AtomicInteger told = new AtomicInteger();
        ScreenStateRegistry.register(this, new VisibilityTracker(told::incrementAndGet));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ScreenStateRegistry.isScreenOn());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ScreenStateRegistry.isScreenOn());
        assertEquals(2, told.get());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.media.action.HDMI_AUDIO_PLUG")
                .putExtra("android.media.extra.AUDIO_PLUG_STATE", 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, AudioOutputState.hdmiPlugState);
    }
}
