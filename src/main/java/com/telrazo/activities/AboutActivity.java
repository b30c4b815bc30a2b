/*
 * Shows the about screen: a flat title bar with a back action and the about title, a privacy
 * policy label that is underlined and clickable, and a version label. The version view is also the
 * long-press target the base class asks for. Both click handlers are AboutClickListener instances
 * told apart only by the integer passed with the activity.
 */
package com.telrazo.activities;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.framework.ui.activity.BaseAboutActivity;

import app.dispatch4.AboutClickListener;

import one.drama.shorts.R;

import presenter.ActivityPresenter;

import titlebar.TitleBarConfigure;

public class AboutActivity extends BaseAboutActivity<ActivityPresenter> {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TitleBarConfigure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.titleBar.elevation = 0.0F;
        configure.setLeftClickListener(new AboutClickListener(this, 1));
        TitleBar titleBar = configure.titleBar;
        configure.setTitle(titleBar.getContext().getString(R.string.about));
        titleBar.titleButtonColor = getColor(R.color.text_common_color_first);
        configure.apply();
        TextView privacyPolicyTextView = findViewById(R.id.tv_privacy_policy);
        SpannableString content = new SpannableString(getString(R.string.privacy_policy));
        // The span runs from 0 to the string's length with no flags, so every character is
        // underlined; an empty string gives an empty span.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        privacyPolicyTextView.setText(content);
        privacyPolicyTextView.setOnClickListener(new AboutClickListener(this, 2));

        TextView tvVersion = findViewById(R.id.tv_version);
        tvVersion.setText(getString(R.string.version) + " 1.2.41");

        TitleBarConfigure configure2 = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure2.titleBar.elevation = 0.0F;
        configure2.setLeftClickListener(new AboutClickListener(this, 0));
        TitleBar titleBar2 = configure2.titleBar;
        configure2.setTitle(titleBar2.getContext().getString(R.string.about));
        titleBar2.titleButtonColor = getColor(R.color.text_common_color_first);
        configure2.apply();
    }

    /**
     * Returns the same version view filled in onCreate, so it is only found once setContentView
     * has run.
     */
    @Override
    public final View getLongClickView() {
        return findViewById(R.id.tv_version);
    }
}
