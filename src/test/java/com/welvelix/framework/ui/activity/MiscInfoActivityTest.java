package com.welvelix.framework.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;


import app.torvetor.item.TextOperationItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Misc info shows the saved launch count; its dialog raises it and the list shows the new count. */
@RunWith(RobolectricTestRunner.class)
public class MiscInfoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launchCountIsShownAndRaised() {
        app.getSharedPreferences("framework_config", 0).edit().putInt("launch_times", 4).commit();
        MiscInfoActivity activity = Robolectric.buildActivity(MiscInfoActivity.class, new Intent(app, MiscInfoActivity.class)).setup().get();
        TextOperationItemView row = activity.findViewById(1);
        assertEquals("4", row.valueView.getText().toString());
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.ListView list = find(dialog.getWindow().getDecorView());
        list.performItemClick(list.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, app.getSharedPreferences("framework_config", 0).getInt("launch_times", 0));
        assertEquals("5", ((TextOperationItemView) activity.findViewById(1)).valueView.getText().toString());
    }

    private static android.widget.ListView find(android.view.View v) {
        if (v instanceof android.widget.ListView) return (android.widget.ListView) v;
        if (!(v instanceof android.view.ViewGroup)) return null;
        for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.widget.ListView l = find(((android.view.ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }
}
