/*
 * Language picker screen that supplies a fixed list of content language codes and themes the title
 * bar. On a change it clears DramaDataController's cache, then saves the new code as
 * content_language in drama_shorts_config.
 */
package com.telrazo.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import app.ui.click.ClickDispatcher;

import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.framework.ui.activity.ChooseLanguageActivity;

import common.FontProvider;

import app.core7.DramaDataController;

import one.drama.shorts.R;

import presenter.ActivityPresenter;

import titlebar.TitleBarConfigure;

public class DramaChooseLanguageActivity extends ChooseLanguageActivity<ActivityPresenter> {

    @Override
    public final String[] getLanguageCodes() {
        // Codes with a region use an underscore, as in zh_HK, and in is the older Java locale code
        // for Indonesian.
        return new String[]{"en", "es", "in", "ja", "ko", "pt", "th", "vi", "zh", "zh_HK", "zh_TW"};
    }

    @Override
    public final void onLanguageChanged(String newLanguage) {
        // Clearing first means content cached in the old language is not served after the switch.
        DramaDataController.getInstance(this).clearCache();

        SharedPreferences prefs = getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
        // If preferences are missing, nothing is saved; apply writes asynchronously.
        SharedPreferences.Editor editor = prefs != null ? prefs.edit() : null;
        if (editor != null) {
            editor.putString("content_language", newLanguage);
            editor.apply();
        }

        prefs = getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
        editor = prefs != null ? prefs.edit() : null;
        if (editor != null) {
            editor.commit();
        }
    }

    @Override
    public final void setupTitleBar(TitleBar titleBar, String defaultTitle) {
        // Title, typeface, colours, elevation and back handler are set on the configure object and
        // its title bar fields, then pushed together by the single apply call at the end.
        TitleBarConfigure configure = titleBar.getConfigure();
        configure.setTitle(defaultTitle);
        Typeface typeface = FontProvider.typeface;
        configure.titleBar.viewModeBar.titleTypeface = typeface;
        configure.titleBar.titleBgColor = this.getColor(R.color.primary_bg_color_for_table);
        configure.setLeftClickListener(new ClickDispatcher(this, 14));
        configure.titleBar.titleTextColor = getColor(R.color.text_common_color_first);
        configure.titleBar.titleButtonColor = configure.titleBar.getContext().getColor(R.color.text_common_color_first);
        configure.titleBar.elevation = 0.0F;
        configure.titleBar.titleBgColor = configure.titleBar.getContext().getColor(R.color.primary_bg_color_for_table);
        configure.apply();
    }
}
