// Stand-in for the AppLovin SDK (not served here): called members only.
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

import com.telterel.activities.DRFavoritesActivity;

import one.drama.shorts.R;

/** A click listener; kind 6 puts the favorites screen into edit mode. */
public class b_2 implements View.OnClickListener {
    private final DRFavoritesActivity activity;
    private final int kind;

    public b_2(DRFavoritesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind != 6) {
            return;
        }
        activity.selectMode = true;
        activity.adapter.editMode = true;
        activity.closeButton.setImageResource(R.drawable.ic_round_close_24);
        activity.closeButton.setVisibility(View.VISIBLE);
        activity.editButton.setVisibility(View.GONE);
        activity.deleteButton.setVisibility(View.VISIBLE);
        activity.actionButton.setVisibility(View.VISIBLE);
        activity.updateActionButton();
        activity.adapter.notifyDataSetChanged();
    }
}
