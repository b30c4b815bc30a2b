/*
 * Shows a single-select list of languages. The first row is an automatic choice, and the other
 * rows follow getLanguageCodes in order, each labelled with the locale's name written in that same
 * language. The row matching the language saved in framework_config is preselected, and every row
 * reports clicks to one shared listener. Subclasses can replace the code list, react through
 * onLanguageChanged and reuse setupTitleBar.
 */
package com.welvelix.framework.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.lifecycle.AppContext;

import clicks.ClickAction;

import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.torvetor.TorveTor;
import com.welvelix.common.ui.view.TitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import language.LanguagePresenter;

import one.drama.shorts.R;

import app.torvetor.item.ChoiceItemView;
import app.torvetor.item.SingleSelectAdapter;
import app.torvetor.item.TorveTorItemView;

import settings.PrefsHolder;

import titlebar.TitleBarConfigure;

public class ChooseLanguageActivity<P extends LanguagePresenter> extends ThemedBaseActivity<P> {
    /**
     * Row index of the automatic entry, used as the selection when nothing is saved or the saved
     * code is not in the list.
     */
    public static final int NONE_INDEX = 0;

    public final com.unity3d.services.core.webview.b_2 itemClickListener =
            new com.unity3d.services.core.webview.b_2(this, 18);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_choose_language);

        TitleBar titleBar = this.findViewById(R.id.title_bar);
        setupTitleBar(titleBar, getString(R.string.change_language));

        ArrayList<TorveTorItemView> items = new ArrayList<>();
        final String[] languageCodes = this.getLanguageCodes();
        // index 0 is the "auto" entry, the others follow the language codes
        for (int languageCodeIndex = 0; languageCodeIndex < languageCodes.length + 1; languageCodeIndex++) {
            // Row 0 gets a null code and row n maps to code n-1, so three codes give four rows;
            // the row index doubles as the item id.
            String languageId = languageCodeIndex != 0 ? languageCodes[languageCodeIndex - 1] : null;

            String text;
            if ("".equals(languageId)) {
                text = "";
            } else if ("".equals(languageId)) {
                text = "繁體中文（臺灣）";
            } else if ("".equals(languageId)) {
                text = "繁體中文（香港）";
            } else {
                Locale locale = PrefsHolder.localeOf(languageId);
                if (locale == null) {
                    // A code that localeOf cannot resolve is labelled with the auto string.
                    text = AppContext.context.getString(R.string.auto);
                } else {
                    text = locale.getDisplayName(locale);
                    // Some languages write their own name in lower case, so the first letter is
                    // raised: français shows as Français, while one-character names are left
                    // alone.
                    if (text.length() >= 2 && Character.isLowerCase(text.charAt(0))) {
                        text = Character.toUpperCase(text.charAt(0)) + text.substring(1);
                    }
                }
            }

            SharedPreferences prefs = getSharedPreferences("framework_config", Context.MODE_PRIVATE);
            // With debug_enabled on, the raw code follows the name in braces; the auto row has a
            // null code and gets no suffix.
            if ((prefs == null ? false : prefs.getBoolean("debug_enabled", false)) && languageId != null) {
                text += " {" + languageId + "}";
            }

            ChoiceItemView item = new ChoiceItemView(this, languageCodeIndex, text);
            item.setThinkItemClickListener(itemClickListener);
            items.add(item);
        }

        TorveTor languageListView = (TorveTor) this.findViewById(R.id.tlv_language);
        String languageSelected = null;
        SharedPreferences prefs = getSharedPreferences("framework_config", Context.MODE_PRIVATE);
        if (prefs != null) {
            languageSelected = prefs.getString("language", null);
        }
        int languageSelectedIndex = NONE_INDEX;
        if (languageSelected != null) {
            final String[] viewLanguageCodes = this.getLanguageCodes();
            // The array is fetched again but has the same order as the rows; i + 1 skips the auto
            // row, and the first equal code wins.
            for (int  i = 0; i < viewLanguageCodes.length; i++) {
                if (viewLanguageCodes[i].equals(languageSelected)) {
                    languageSelectedIndex = i + 1;
                    break;
                }
            }
        }
        SingleSelectAdapter adapter = new SingleSelectAdapter(items);
        adapter.selectedIndex = languageSelectedIndex;
        languageListView.setAdapter(adapter);
    }

    /**
     * Builds a fresh array on each call; its order fixes the rows after auto, so an override
     * changes both the labels and the saved-code lookup.
     */
    public String[] getLanguageCodes() {
        return new String[]{"", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "",
                "",
                "",
                "",
                ""
        };
    }

    /**
     * Empty hook for subclasses; nothing in this class calls it.
     */
    public void onLanguageChanged(String languageId) {

    }

    public void setupTitleBar(TitleBar titleBar, String title) {
        TitleBarConfigure conf = titleBar.getConfigure();

        // A null title is shown as empty, and the zero elevation drops the title bar's shadow.
        title = (title == null ? "" : title);
        conf.setTitle(title);
        conf.setBackClickListener(new ClickAction(this, 12));
        conf.config.elevation = 0.0F;
        conf.apply();
    }
}
