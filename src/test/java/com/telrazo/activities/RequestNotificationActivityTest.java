package com.telrazo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.telrazo.service.ToolbarService;
import com.welvelix.common.runtimepermissionguide.ui.RuntimePermissionRequestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import one.drama.shorts.R;

/** The prompt the player shows: "turn on" asks the system, a grant starts the toolbar service and closes the prompt. */
@RunWith(RobolectricTestRunner.class)
public class RequestNotificationActivityTest {
    @Test
    public void turnOnAsksAndAGrantStartsTheToolbar() {
        Application app = RuntimeEnvironment.getApplication();
        RequestNotificationActivity activity = Robolectric.buildActivity(RequestNotificationActivity.class,
                new Intent(app, RequestNotificationActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment prompt = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RequestNotificationDialogFragment");
        prompt.getView().findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(RuntimePermissionRequestActivity.class.getName(), ask.getComponent().getClassName());
        RuntimePermissionRequestActivity system = Robolectric.buildActivity(RuntimePermissionRequestActivity.class, ask).setup().get();
        // The user allows it in the system prompt.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        system.onRequestPermissionsResult(1, new String[] {"android.permission.POST_NOTIFICATIONS"}, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(ToolbarService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
