package com.velvotra.director;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The manifest's network change receiver: a change while connected asks for a unit id refresh. */
@RunWith(RobolectricTestRunner.class)
public class AdsNetworkChangeReceiverTest {

    @Test
    public void networkChangeWhileConnectedTriesTheRefresh() {
        app.lifecycle.AppLogger2.setLogLevel(1);
        Intent change = new Intent("android.net.conn.CONNECTIVITY_CHANGE");
        List<BroadcastReceiver> receivers = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(change);
        assertEquals(1, receivers.size());
        RuntimeEnvironment.getApplication().sendBroadcast(change);
        shadowOf(Looper.getMainLooper()).idle();
        // No mediation was initialized (no ad network here), so the refresh is cancelled.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null
                && l.msg.contains("refreshAdUnitIds, sInitMediation is null, cancel refresh")));
    }
}
