package ui;

import android.view.View;

import com.telterel.activities.DramaPlayActivity;

/**
 * Plays the episode after the selected one, if there is one.
 */
public final class NextClickListener implements View.OnClickListener {
    public final DramaPlayActivity activity;
    public final int id;

    public NextClickListener(DramaPlayActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        // selectedIndex is one-based, and startPlayIndex takes the one-based episode to play.
        if (activity.detailFragment != null && activity.ixdaTra != null && activity.selectedIndex < activity.ixdaTra.total) {
            activity.detailFragment.startPlayIndex(activity.selectedIndex + 1);
        }
    }
}
