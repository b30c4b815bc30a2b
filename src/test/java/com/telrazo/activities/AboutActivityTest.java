package com.telrazo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import app.savedstate.DialogHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import one.drama.shorts.R;

/** About, as the profile tab's first row opens it: the policy link, and the version label's door to the developer screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private AboutActivity open() {
        return Robolectric.buildActivity(AboutActivity.class, new Intent(app, AboutActivity.class)).setup().get();
    }

    @Test
    public void privacyPolicyLinkOpensThePolicyPage() {
        open().findViewById(R.id.tv_privacy_policy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void versionLongClickOpensDeveloperOnceTheDoorIsOpen() {
        app.getSharedPreferences("framework_config", 0).edit().putBoolean("developer_door_opened", true).commit();
        open().findViewById(R.id.tv_version).performLongClick();
        assertEquals(DeveloperActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongDoorWordKeepsTheDeveloperScreenShut() {
        AboutActivity about = open();
        about.findViewById(R.id.tv_version).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment door = (DialogFragment) about.getSupportFragmentManager().findFragmentByTag("developerPanelConfirmDialog");
        DialogHolder dialog = (DialogHolder) door.getDialog();
        findEdit(dialog.getWindow().getDecorView()).setText("open sesame");
        dialog.getButton(-1).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(app.getSharedPreferences("framework_config", 0).getBoolean("developer_door_opened", false));
    }

    private static EditText findEdit(android.view.View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = findEdit(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
