// Stand-in for the AppLovin SDK (not served here): called members only.
package com.applovin.impl;

import android.view.View;

import com.telterel.activities.DRFavoritesActivity;
import com.telterel.model.MyIxdaTra;

/** A click listener; kind 3 selects every favorite in edit mode, or clears them all when all are selected. */
public class L_2 implements View.OnClickListener {
    private final DRFavoritesActivity activity;
    private final int kind;

    public L_2(DRFavoritesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind != 3 || activity.adapter.items == null) {
            return;
        }
        boolean allSelected = true;
        for (MyIxdaTra item : activity.adapter.items) {
            allSelected &= item.selected;
        }
        for (MyIxdaTra item : activity.adapter.items) {
            item.selected = !allSelected;
        }
        activity.adapter.notifyDataSetChanged();
        activity.updateActionButton();
    }
}
