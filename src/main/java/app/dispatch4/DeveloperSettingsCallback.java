/*
 * Routes item clicks and toggle changes from the developer settings screen. Clicking item 1001
 * hands an s_2 task, built from the application context, to the shared normal executor. Toggling
 * item 1000 stores the new state as debug_enabled in the pangle_drama preferences.
 */
package app.dispatch4;

import android.content.Context;
import android.content.SharedPreferences;

import com.adjust.sdk.s_2;
import com.telrazo.activities.DeveloperActivity;

import app.torvetor.item.ItemClickListener;
import app.torvetor.item.ToggleListener;
import app.lifecycle.ThreadPools;

/**
 * 开发设置回调适配
 */
public final class DeveloperSettingsCallback implements ItemClickListener, ToggleListener {

    public final DeveloperActivity activity;

    public DeveloperSettingsCallback(DeveloperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int i, int i2) {
        // Only item id 1001 reacts, and the first argument is never read.
        if (i2 == 1001) {
            Context applicationContext = activity.getApplicationContext();
            ThreadPools.normalExecutor.execute(new s_2(applicationContext, 2));
        }
    }

    @Override
    public void onToggled(int id, boolean state) {
        if (id == 1000) {
            SharedPreferences sp = activity.getSharedPreferences("pangle_drama", Context.MODE_PRIVATE);
            android.content.SharedPreferences.Editor edit = (sp == null) ? null : sp.edit();
            // A null editor skips the write and leaves the stored flag unchanged.
            if (edit == null) {
                return;
            }
            edit.putBoolean("debug_enabled", state);
            edit.apply();
        }
    }
}
