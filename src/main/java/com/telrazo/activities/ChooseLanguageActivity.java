/*
 * Shows a single-choice list of languages under a styled title bar and marks the saved language as
 * selected. Each position in languageCodes becomes one LanguageItem whose id is that position, so
 * the array index, the item id and the adapter index all line up. When the debug_enabled setting
 * is on, each name gets its code appended in braces. The saved "language" setting is matched
 * against the codes to pick the first selection, falling back to position 0.
 */
package com.telrazo.activities;

import callbacks.ChooseLanguageBackListener;
import callbacks.LanguageItemClickListener;

import items.LanguageItem;

import android.os.Bundle;

import one.drama.shorts.R;
import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.torvetor.TorveTor;
import com.welvelix.common.ui.view.TitleBar;
import titlebar.TitleBarConfigure;

import java.util.ArrayList;
import java.util.List;

import colors.ColorUtils;
import common.Logger;
import config.AppConfig;
import config.Fonts;
import items.SingleChoiceAdapter;
import items.ThinkItem;
import languages.LanguageNames;
import presenters.ThemedPresenter;

public class ChooseLanguageActivity extends ThemedBaseActivity<ThemedPresenter> {
    public static final Logger LOG = Logger.forClass(ChooseLanguageActivity.class);
    /**
     * Index 0 holds null and has no code, so the name loop checks for null before appending and
     * the matching loop starts at 1 to avoid calling equals on it.
     */
    public final String[] languageCodes = {null, "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", ""};
    public final LanguageItemClickListener itemClickListener = new LanguageItemClickListener(this, 3);

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar takes the same primary background colour as the title bar, so the top of
        // the screen reads as one band.
        getWindow().setStatusBarColor(ColorUtils.getColor(this, R.color.primary_background));
        setContentView(R.layout.activity_choose_language);
        TitleBar titleBar = findViewById(R.id.title_bar);

        TitleBarConfigure titleConfigure = titleBar.getConfigure();
        titleConfigure.setTitleRes(R.string.text_choose_language);
        titleBar.viewModeBar.titleTypeface = Fonts.typeface;
        titleBar.titleBgColor = ColorUtils.getColor(this, R.color.primary_background);
        titleConfigure.setBackClickListener(new ChooseLanguageBackListener(this, 3));
        titleBar.titleTextColor = ColorUtils.getColor(this, R.color.black2);
        titleBar.titleButtonColor = ColorUtils.getColor(titleBar.getContext(), R.color.black2);
        titleBar.elevation = 0.0F;
        titleBar.titleBgColor = ColorUtils.getColor(titleBar.getContext(), R.color.primary_background);

        // build runs after every title bar field above is set, so the title, colours, typeface and
        // zero elevation are all in place when the bar is built.
        titleConfigure.build();

        List<ThinkItem> thinkItemList = new ArrayList<>();
        for (int i = 0; i < languageCodes.length; i++) {
            String displayName = LanguageNames.getDisplayName(languageCodes[i]);
            ThinkItem thinkItem;
            // Read once per item; with it on, a code such as "de" turns a name into "Name {de}",
            // while position 0 keeps its plain name.
            if (AppConfig.instance.getBoolean(this, "debug_enabled", false)) {
                if (languageCodes[i] != null) {
                    displayName = displayName + " {" + languageCodes[i] + "}";
                }
            }
            // The loop index is the item id, so a click reports the position of the code in
            // languageCodes.
            thinkItem = new LanguageItem(this, i, displayName);

            thinkItem.setThinkItemClickListener(itemClickListener);
            thinkItemList.add(thinkItem);
        }

        TorveTor torveTor = findViewById(R.id.tl_language);

        String languageInPref = AppConfig.instance.getString(this, "language", null);
        int selectedPosition = 0;
        if (languageInPref != null) {
            // Match the saved language against the language codes
            for (int i = 1; i < languageCodes.length; i++) {
                String languageCode = languageCodes[i];
                // The first matching index wins, so if several entries share the saved code the
                // lowest one is selected; no match leaves position 0.
                if (languageCode.equals(languageInPref)) {
                    selectedPosition = i;
                    break;
                }
            }
        }

        SingleChoiceAdapter adapter = new SingleChoiceAdapter(thinkItemList);
        // The selection is set before the adapter is attached, so the first draw already shows the
        // checked row.
        adapter.selectedIndex = selectedPosition;
        torveTor.setAdapter(adapter);
    }
}
