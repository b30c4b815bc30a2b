/*
 * Shows a personalization picker: onCreate binds its views, attaches click listeners for random,
 * clear, reset and save, and fills a flexbox-laid-out RecyclerView with items from
 * PersonalizationHelper minus four excluded ids. The adapter reports selection changes through a
 * SelectionChangedListener given this activity. updateSaveButton enables the save button only
 * while selectedIndex is set and the adapter holds a selection.
 */
package com.telrazo.activities;

import callbacks.SaveClickListener;
import callbacks.ClearClickListener;
import callbacks.ResetClickListener;

import handlers.SelectionChangedListener;
import handlers.RandomClickListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import one.drama.shorts.R;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import java.util.ArrayList;
import java.util.List;

import adapters.PersonalizationAdapter;
import analytics.EventTracker;
import common.Logger;
import drawables.DrawableUtils;
import personalization.PersonalizationHelper;
import personalization.PersonalizationItem;
import presenters.ThemedPresenter;

public class PersonalizationActivity extends ThemedBaseActivity<ThemedPresenter> {

    public static final Logger LOG = new Logger("PersonalizationActivity");
    public RecyclerView recyclerView;
    public TextView saveButton;
    public TextView resetButton;
    public TextView selectedCountText;
    public LinearLayout randomLayout;
    public LinearLayout clearLayout;
    public ImageView firstIcon;
    public ImageView secondIcon;
    public ImageView thirdIcon;
    public ImageView fourthIcon;
    public TextView titleText;
    public TextView subtitleText;

    public PersonalizationAdapter adapter;

    /**
     * -1 means nothing is chosen; while it stays -1, updateSaveButton keeps the save button
     * disabled.
     */
    public int selectedIndex = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalization);
        recyclerView = findViewById(R.id.personalization_list);
        saveButton = findViewById(R.id.btn_save);
        resetButton = findViewById(R.id.btn_reset);
        selectedCountText = findViewById(R.id.tv_selected_count);
        randomLayout = findViewById(R.id.ll_random);
        clearLayout = findViewById(R.id.ll_clear);
        firstIcon = findViewById(R.id.iv_first_icon);
        secondIcon = findViewById(R.id.iv_second_icon);
        thirdIcon = findViewById(R.id.iv_third_icon);
        fourthIcon = findViewById(R.id.iv_fourth_icon);
        titleText = findViewById(R.id.tv_personalization_title);
        subtitleText = findViewById(R.id.tv_personalization_subtitle);

        randomLayout.setOnClickListener(new RandomClickListener(this, 3));
        clearLayout.setOnClickListener(new ClearClickListener(this, 3));
        resetButton.setOnClickListener(new ResetClickListener(this, 2));
        saveButton.setOnClickListener(new SaveClickListener(this, 2));
        // The adapter is created with this activity and attached while still empty; its items are
        // filled in below.
        adapter = new PersonalizationAdapter(this);

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        // Each row's items are packed at its start (justify-content 0, FLEX_START)
        if (layoutManager.getJustifyContent() != 0) {
            layoutManager.setJustifyContent(0);
        }
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        List<PersonalizationItem> items = PersonalizationHelper.getItems(this);

        ArrayList<PersonalizationItem> resultItems = new ArrayList<>();
        for (PersonalizationItem item : items) {
            // Ids 0, 1, 2 and 15 are left out; from items with ids 0, 3 and 15, only the one with
            // id 3 is kept.
            if (item.id != 0L && item.id != 15L && item.id != 1L && item.id != 2L) {
                // Each new item is built from id and name only, so the adapter holds its own
                // objects rather than the ones the helper returned.
                PersonalizationItem newItem = new PersonalizationItem(item.id, item.name);

                resultItems.add(newItem);
            }
        }
        adapter.selectionChangedListener = new SelectionChangedListener(this, 4);
        adapter.items = resultItems;
        // The item list is replaced after the adapter is attached, so notifyDataSetChanged is what
        // makes the RecyclerView show it.
        adapter.notifyDataSetChanged();

        // Logged on every onCreate, including recreation, with no parameters.
        EventTracker.getInstance().logEvent("customize_page_show", null);
    }

    public final void updateSaveButton() {
        // The adapter null check comes before getSelected, so short-circuiting never calls it on
        // null; for example, selectedIndex 2 with an empty selection still disables the button.
        if (selectedIndex == -1 || adapter == null || adapter.getSelected().isEmpty()) {
            saveButton.setBackground(DrawableUtils.getDrawable(this, R.drawable.disable_save_btn_bg));
            saveButton.setEnabled(false);
        } else {
            saveButton.setBackground(DrawableUtils.getDrawable(this, R.drawable.btn_save_bg));
            saveButton.setEnabled(true);
        }
    }
}
