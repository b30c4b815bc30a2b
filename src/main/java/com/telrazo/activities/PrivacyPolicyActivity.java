/*
 * Web view screen that loads the privacy policy page with a localized title, a flat themed title
 * bar in the app typeface, and custom refresh spinner colours.
 */
package com.telrazo.activities;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.click.ClickDispatcher;

import com.welvelix.common.ui.activity.WebViewActivity;
import com.welvelix.common.ui.view.TitleBar;

import common.FontProvider;

import one.drama.shorts.R;

import presenter.ActivityPresenter;

import titlebar.TitleBarConfigure;

public class PrivacyPolicyActivity extends WebViewActivity<ActivityPresenter> {

    @Override
    public final String getPageUrl() {
        return "https://policies.example/app/privacypolicy.html";
    }

    @Override
    public final String getPageTitle() {
        return getString(R.string.privacy_policy);
    }

    @Override
    public final void configureTitleBar(TitleBar titleBar, String title) {
        // The title view is found through the mode view and styled directly. The bar background is
        // set transparent before the configure object sets its themed background field and
        // applies.
        RelativeLayout modeView = (RelativeLayout) titleBar.findViewById(R.id.mode_view);
        TextView titleTextView = modeView.findViewById(R.id.th_tv_title);
        titleTextView.setTypeface(FontProvider.typeface);
        titleBar.setTitleBackgroundColor(getColor(R.color.transparent));

        TitleBarConfigure configure = titleBar.getConfigure();
        configure.titleBar.elevation = 0.0F;
        // A null title becomes empty text.
        configure.setTitle(title != null ? title : "");
        configure.titleBar.titleBgColor = getColor(R.color.primary_bg_color_for_table);
        configure.setLeftClickListener(new ClickDispatcher(this, 15));
        configure.apply();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // swipeRefreshLayout comes from the base class and must exist once super.onCreate returns;
        // the spinner cycles through the four colours.
        swipeRefreshLayout.setColorSchemeResources(R.color.th_holo_blue_bright, R.color.th_holo_green_light, R.color.th_holo_orange_light, R.color.th_holo_red_light);
    }
}
