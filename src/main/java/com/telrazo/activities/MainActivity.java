/*
 * Main tabbed screen. On creation it styles the status bar and applies screenshot protection, then
 * reads the from and drama_id extras. It opens a drama directly when an id is present, picks the
 * initial tab, routes toolbar shortcut sources, and runs a startup task on a background pool.
 * MainActivityHolder listens to tab changes, and applyTabTheme switches between a dark ForYou look
 * and the themed look. Request 100 in onActivityResult may show the guess-you-like sheet, and
 * onMainUiReady shows an exit confirmation.
 */
package com.telrazo.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.WindowManager;

import analytics.ElapsedTracker;

import app.playback.PresenterBinding;

import app.bridge.DelegateHolder;

import com.adjust.sdk.s_2;
import com.telterel.core.ui.activity.DramaFavoritesActivity;
import com.telterel.core.ui.activity.DramaSearchActivity;
import com.google.android.material.tabs.TabLayout;
import com.telrazo.presenters.MainPresenter;
import com.welvelix.framework.ui.activity.BaseMainActivity;

import config.RemoteConfig;

import app.billing.AppContextProvider;

import contract.MainPresenterContract;
import contract.MainView;

import dialogs.BaseConfirmDialogFragment;

import app.dispatch4.MainActivityHolder;

import app.drama.ui.GuessYouLikeFragment;
import app.drama.ui.ViewPagerForYouFragment;

import app.lifecycle.AppLogger2;
import app.lifecycle.ThreadPools;

import logutil.LogUtils;

import app.misc.AppConstants;

import one.drama.shorts.R;

@PresenterBinding(MainPresenter.class)
public class MainActivity extends BaseMainActivity<MainPresenterContract> implements MainView {
    public static final AppLogger2 LOG = AppLogger2.forClass(MainActivity.class);

    /**
     * Uses the shared ElapsedTracker timestamp: shown at time t and asked again at t+599999 ms it
     * returns, but at t+600001 it shows. The timestamp is updated only after a show, including
     * forced ones.
     */
    public final void showGuessYouLikeSheet() {
        ElapsedTracker recentTimeStamps = ElapsedTracker.getInstance();
        SharedPreferences prefs = getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
        // At most once every 10 minutes unless always_show_you_might_like is set
        if (prefs != null ? !prefs.getBoolean("always_show_you_might_like", false) : true) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - recentTimeStamps.timestamp <= 600000L) {
                return;
            }
        }
        Bundle bundle = new Bundle();
        GuessYouLikeFragment fragment = new GuessYouLikeFragment();
        fragment.setArguments(bundle);
        fragment.showDialog(this, "GuessYouLikeBottomSheetFragment");
        recentTimeStamps.timestamp = System.currentTimeMillis();
    }

    @Override
    public final int getLayoutId() {
        return 5;
    }

    public String fromSource;
    public TabLayout tabLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppConstants.setLightStatusBar(getWindow(), !AppConstants.isDarkMode(getWindow().getContext()));
        SharedPreferences prefs = getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
        // Same rule as the dialog base: missing preferences or a false allow_screenshot secure the
        // window.
        if (prefs == null || !prefs.getBoolean("allow_screenshot", false)) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        // The rest runs only when the base onCreate has not left the activity finishing.
        if (!isFinishing()) {
            fromSource = getIntent().getStringExtra("from");

            tabLayout = findViewById(R.id.tl_tabs);
            getTabDelegate().listeners.add(new MainActivityHolder(this));
            String dramaId = getIntent().getStringExtra("drama_id");
            // A drama_id_ prefix is stripped, so drama_id_123 becomes 123; ids without it pass
            // unchanged.
            if (dramaId != null) {
                String prefix = "drama_id_";
                if (dramaId.startsWith(prefix)) {
                    dramaId = dramaId.substring(prefix.length());
                }
            }

            LogUtils.logWithTag("drama id:", dramaId, LOG);
            if (dramaId != null) {
                // A present id opens playback right away, along with the open_drama_source tag
                // that LandingActivity may have set.
                DramaPlayActivity.start(this, dramaId, getIntent().getStringExtra("open_drama_source"));
            }

            // A fresh start picks ForYou or Home from SelectForYouByDefault (default true); a
            // restore keeps the saved tab and only reapplies the dark ForYou theme when
            // last_selected_tab_tag is ForYou.
            if (savedInstanceState == null) {
                if (RemoteConfig.getInstance().getBoolean(AppContextProvider.getContext(), "SelectForYouByDefault", true)) {
                    getTabDelegate().selectTabByTag("ForYou");
                } else {
                    getTabDelegate().selectTabByTag("Home");
                }
            } else {
                prefs = getSharedPreferences("framework_config", Context.MODE_PRIVATE);
                String lastTabTag = prefs != null ? prefs.getString("last_selected_tab_tag", null) : null;
                if ("ForYou".equals(lastTabTag)) {
                    applyTabTheme("ForYou");
                }
            }

            // Set even when null, so an earlier source stored in the static field is cleared.
            ViewPagerForYouFragment.currentTag = fromSource;
            if (fromSource != null) {
                // Toolbar sources can override the initial tab chosen above or open favourites or
                // search on top; any other value does nothing here.
                switch (fromSource) {
                    case "from_toolbar_for_you":
                        getTabDelegate().selectTabByTag("ForYou");
                        break;
                    case "from_toolbar_hot":
                        getTabDelegate().selectTabByTag("Home");
                        break;
                    case "from_toolbar_fav":
                        startActivity(new Intent(this, DramaFavoritesActivity.class));
                        break;
                    case "from_toolbar_search":
                        Intent intent = new Intent(this, DramaSearchActivity.class);
                        intent.putExtra("hot_search_layout_type", 0);
                        this.startActivity(intent);
                        break;
                }
            }

            // The startup task runs on the background executor only when the presenter has a view
            // attached.
            MainView listener = (MainView) ((MainPresenter) this.presenterDelegate.getPresenter()).view;
            if (listener != null) {
                BaseMainActivity activity = (BaseMainActivity) listener;
                s_2 startupTask = new s_2(activity, 12);
                ThreadPools.backgroundExecutor.execute(startupTask);
            }

        }
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        AppConstants.applyInsetType(13, findViewById(R.id.tl_tabs));
    }

    /**
     * ForYou gets fixed dark colours with both light-bar appearances off; any other tag follows
     * the theme, with light bars only outside dark mode.
     */
    public final void applyTabTheme(String tabTag) {
        if ("ForYou".equals(tabTag)) {
            tabLayout.setTabRippleColor(ColorStateList.valueOf(Color.parseColor("#383838")));
            tabLayout.setBackgroundColor(Color.parseColor("#1F1F1F"));
            AppConstants.setLightStatusBar(getWindow(), false);
            AppConstants.setLightNavigationBar(getWindow(), false);
        } else{
            tabLayout.setTabRippleColor(ColorStateList.valueOf(getColor(R.color.tab_ripple_color)));
            tabLayout.setBackgroundColor(getColor(R.color.primary_bg_color_for_table));
            AppConstants.setLightStatusBar(getWindow(), !AppConstants.isDarkMode(getWindow().getContext()));
            AppConstants.setLightNavigationBar(getWindow(), !AppConstants.isDarkMode(this));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 is handled here and not passed to super; every other code goes to the
        // base class.
        int RESULT_UNLOCK = 100;
        if (requestCode == RESULT_UNLOCK) {
            showGuessYouLikeSheet();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final DelegateHolder getTabDescriptor() {
        return new DelegateHolder(this);
    }

    @Override
    public final String getLaunchFrom(Bundle extras) {
        // Null extras or a missing key give null.
        return extras != null ? extras.getString("from") : null;
    }

    /**
     * Shows the exit confirmation under the tag EXIT_APP_CONFIRM; the base class decides when this
     * is called.
     */
    @Override
    public final void onMainUiReady() {
        new ExitAppConfirmDialogFragment().showDialog(this, "EXIT_APP_CONFIRM");
    }

    /**
     * Confirm finishes whichever activity hosts the fragment; a detached fragment does nothing.
     */
    public static class ExitAppConfirmDialogFragment extends BaseConfirmDialogFragment {
        @Override
        public final void onConfirm() {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
