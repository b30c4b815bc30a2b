/*
 * Adds two entries to the developer settings list built by the base class: a debug-log toggle and
 * a text item for a local or dubbed language probe. The toggle's initial state comes from
 * debug_enabled in a separate preferences file. Both entries report to a DeveloperSettingsCallback
 * and carry the ids 1000 and 1001.
 */
package com.telrazo.activities;

import android.content.Context;
import android.content.SharedPreferences;

import com.telterel.core.ui.activity.BaseDramaDeveloperActivity;

import app.dispatch4.DeveloperSettingsCallback;

import java.util.ArrayList;

import presenter.ActivityPresenter;

import app.torvetor.item.TextOperationItemView;
import app.torvetor.item.ToggleItemView;

public class DeveloperActivity extends BaseDramaDeveloperActivity<ActivityPresenter> {
    public final DeveloperSettingsCallback debugLogToggleListener = new DeveloperSettingsCallback(this);

    @Override
    public final ArrayList buildSettingItems() {
        ArrayList items = super.buildSettingItems();

        SharedPreferences preferences = this.getSharedPreferences("pangle_drama", Context.MODE_PRIVATE);
        // Missing preferences or a missing key leave the toggle off.
        boolean defaultChecked = preferences != null && preferences.getBoolean("debug_enabled", false);
        ToggleItemView enableDebugLogToggle = new ToggleItemView(this, 1000, "Enable Drama SDK Debug Log", defaultChecked);
        enableDebugLogToggle.setToggleButtonClickListener(this.debugLogToggleListener);
        items.add(enableDebugLogToggle);

        TextOperationItemView probeLangItem = new TextOperationItemView(this, 1001, "Test Local or Dubbed drama");
        // This item gets a new callback instance on each build, unlike the toggle, which reuses
        // the field instance.
        probeLangItem.setThinkItemClickListener(new DeveloperSettingsCallback(this));
        probeLangItem.setComment("Pangle: LOCAL/DUBBED probe → 下载/TelteRelPangleDebug/pangle_local_dubbed_language_matrix_<时间戳>.txt");
        items.add(probeLangItem);

        return items;
    }
}
