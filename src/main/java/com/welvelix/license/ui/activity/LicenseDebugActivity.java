/*
 * Debug screen that lists license test actions. It shows two operation rows, one to open the demo
 * purchase page and one to consume all in-app purchases. It also shows two toggles whose initial
 * states are read from the license ConfigStore. Each row carries a numeric id (3, 1, 2, 4). Row
 * clicks and toggle clicks go to two separate DebugItemListener instances bound to this activity.
 */
package com.welvelix.license.ui.activity;

import android.os.Bundle;

import app.drama.ui.SwitchClickListener;
import app.torvetor.item.BaseListAdapter;
import app.torvetor.item.TextOperationItemView;
import app.torvetor.item.TorveTorItemView;
import app.torvetor.item.ToggleItemView;

import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.torvetor.TorveTor;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;

import licenseconfig.LicenseConfig;

import licenseui.DebugItemListener;

import mvp.MvpPresenter;

import one.drama.shorts.R;

import prefs.ConfigStore;

import titlebar.TitleBarConfigure;

public class LicenseDebugActivity extends ThemedBaseActivity<MvpPresenter> {

    public static final int NO_FLAGS = 0;
    /**
     * One listener instance handles operation-row clicks, and the next one handles toggle clicks.
     */
    public final DebugItemListener itemClickListener = new DebugItemListener(this);
    public final DebugItemListener toggleClickListener = new DebugItemListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_license_debug);
        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBarConfigure configure = titleBar.getConfigure();
        configure.setTitle("App License Debug");
        configure.setBackClickListener(new SwitchClickListener(this, 2));
        // Applies the title and back listener set above to the bar.
        configure.apply();

        // Rows are added after the content view exists, since addItems looks up the list view.
        addItems();
    }

    public final void addItems() {
        ArrayList<TorveTorItemView> itemViewList = new ArrayList<>();

        TorveTorItemView torveTorItemView;

        torveTorItemView = new TextOperationItemView(this, 3, "Open demo purchase page");
        torveTorItemView.setThinkItemClickListener(itemClickListener);
        itemViewList.add(torveTorItemView);

        torveTorItemView = new TextOperationItemView(this, 1, "Consume all in app purchases");
        torveTorItemView.setThinkItemClickListener(itemClickListener);
        itemViewList.add(torveTorItemView);

        ConfigStore configStore = LicenseConfig.configStore;
        // This is the same key string that BaseMainPresenter reads for alwaysCheckWhenEnterMainUi,
        // so the toggle reflects that setting; it defaults to false.
        boolean checkDowngrade = configStore.getBoolean(this, "always_check_license_when_enter_main_ui ", false);
        torveTorItemView = new ToggleItemView(this, 2, "Always Check Downgrade When Enter Main UI", checkDowngrade);
        ((ToggleItemView)torveTorItemView).setToggleButtonClickListener(toggleClickListener);
        itemViewList.add(torveTorItemView);

        // The starting state comes from the "test_pro_license" flag, which defaults to false.
        torveTorItemView = new ToggleItemView(this, 4, "Test Pro",
                configStore.getBoolean(this, "test_pro_license", false));
        ((ToggleItemView)torveTorItemView).setToggleButtonClickListener(toggleClickListener);
        itemViewList.add(torveTorItemView);

        TorveTor torveTor = findViewById(R.id.tlv_data);
        // Existing rows are removed before the new adapter is set, so calling addItems again
        // rebuilds the list.
        torveTor.removeAllViews();
        torveTor.setAdapter(new BaseListAdapter(itemViewList));
    }
}
