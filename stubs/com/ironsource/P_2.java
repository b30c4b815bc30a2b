// Stand-in for the ironSource SDK (not served here): called members only.
package com.ironsource;

import android.app.AlertDialog;
import android.view.View;

import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.telterel.activities.DramaPlayActivity;

/** A click listener; kind 1 lets the user pick an episode of the play and plays it. */
public class P_2 implements View.OnClickListener {
    private final int kind;
    private final DramaPlayActivity activity;
    private final ShortPlay play;

    public P_2(int kind, DramaPlayActivity activity, ShortPlay play) {
        this.kind = kind;
        this.activity = activity;
        this.play = play;
    }

    @Override
    public void onClick(View v) {
        if (kind != 1 || activity.detailFragment == null) {
            return;
        }
        String[] episodes = new String[play.total];
        for (int i = 0; i < play.total; i++) {
            episodes[i] = String.valueOf(i + 1);
        }
        new AlertDialog.Builder(activity)
                .setTitle(play.title)
                .setItems(episodes, (dialog, which) -> activity.detailFragment.startPlayIndex(which + 1))
                .show();
    }
}
