package com.welvelix.framework.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.telrazo.service.ToolbarService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's boot receiver: after a boot the framework comes up and starts the toolbar service. */
@RunWith(RobolectricTestRunner.class)
public class BootCompleteReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent startedAfter(String action) {
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void bootStartsTheToolbarService() {
        assertEquals(ToolbarService.class.getName(), startedAfter(Intent.ACTION_BOOT_COMPLETED).getComponent().getClassName());
    }

    @Test
    public void toolbarTurnedOffIsNotStarted() {
        app.getSharedPreferences("framework_config", Context.MODE_PRIVATE).edit().putBoolean("allow_toolbar", false).commit();
        assertNull(startedAfter(Intent.ACTION_BOOT_COMPLETED));
    }
}
