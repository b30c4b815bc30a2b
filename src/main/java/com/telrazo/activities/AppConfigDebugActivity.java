/*
 * Sets up a debug screen: it styles and builds the title bar with a back listener, then fills the
 * TorveTor list with one item, "Consume all in app purchases", whose clicks go to the activity's
 * shared DebugItemClickListener.
 */
package com.telrazo.activities;

import callbacks.BackClickListener;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import one.drama.shorts.R;
import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.torvetor.TorveTor;
import com.welvelix.common.ui.view.TitleBar;
import titlebar.TitleBarConfigure;

import java.util.ArrayList;
import java.util.List;

import config.Fonts;
import handlers.DebugItemClickListener;
import items.ThinkItem;
import items.ThinkItemAdapter;
import items.ValueItem;
import presenters.ThemedPresenter;

public class AppConfigDebugActivity extends ThemedBaseActivity<ThemedPresenter> {
    public static final int DEFAULT_ITEM_ID = 0;

    /**
     * One listener instance, created with this activity, serves the screen's items; as a field it
     * already exists when onCreate attaches it.
     */
    public final DebugItemClickListener itemClickListener = new DebugItemClickListener(this, 4);

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_config_debug);
        TitleBar titleBar = findViewById(R.id.title_bar);
        RelativeLayout titleContainer = titleBar.findViewById(R.id.rl_title_container);
        final TextView titleText = titleContainer.findViewById(R.id.tv_title);
        // The typeface is set directly on the title TextView inside the title container, which
        // only exists once setContentView has inflated the layout.
        titleText.setTypeface(Fonts.typeface);
        TitleBarConfigure titleConfigure = titleBar.getConfigure();
        titleConfigure.setTitle("App Profile Debug");
        titleConfigure.setBackClickListener(new BackClickListener(this, 2));
        titleConfigure.build();

        List<ThinkItem> thinkItemList = new ArrayList<>();

        // The 1 is the item id handed to the click listener, the same way MiscInfoActivity
        // switches on the numbers its ValueItems are built with.
        ThinkItem itemSettings = new ValueItem(this, 1, "Consume all in app purchases");
        itemSettings.setThinkItemClickListener(itemClickListener);
        thinkItemList.add(itemSettings);

        TorveTor torveTor = findViewById(R.id.tl_profile);
        torveTor.setAdapter(new ThinkItemAdapter(thinkItemList));
    }
}
