package com.welvelix.common.permissionguide.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The permission guides: the auto-close screen opens the system page and then the guide over it; each vendor guide shows and closes on "got it". */
@RunWith(RobolectricTestRunner.class)
public class PermissionGuideDialogsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void autoCloseOpensTheSettingsPageThenTheGuide() {
        Robolectric.buildActivity(PermissionRequestAutoCloseActivity.class,
                new Intent(app, PermissionRequestAutoCloseActivity.class).putExtra("aola:permission", "float_window")).setup();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", shadowOf(app).getNextStartedActivity().getAction());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonGuideDialogActivity.class.getName(), guide.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(CommonGuideDialogActivity.class, guide).setup().get().isFinishing());
    }

    @Test
    public void vendorGuidesCloseOnGotIt() {
        Class<?>[] guides = {HuaweiAntiKilledGuideDialogActivity.class, MiuiAntiKilledGuideDialogActivity.class,
                OnePlusAntiKilledGuideDialogActivity.class, OppoAntiKilledGuideDialogActivity.class,
                VivoAntiKilledGuideDialogActivity.class, DataDocumentGuideDialogActivity.class};
        for (Class<?> guide : guides) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) guide, new Intent(app, guide)).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(guide.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void animatedGuidesCloseOnGotItOrByThemselves() {
        Intent enable = new Intent(app, CommonAnimGuideEnableDialogActivity.class).putExtra("ShouldShowAppIcon", true)
                .putExtra("Message", "Find <b>Drama</b>").putExtra("TapOneWord", "Allow");
        Activity guide = Robolectric.buildActivity(CommonAnimGuideEnableDialogActivity.class, enable).setup().get();
        guide.findViewById(one.drama.shorts.R.id.btn_got_it).performClick();
        assertTrue(guide.isFinishing());
        Activity miui = Robolectric.buildActivity(MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.class,
                new Intent(app, MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity.class)).setup().get();
        assertFalse(miui.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(miui.isFinishing());
    }
}
