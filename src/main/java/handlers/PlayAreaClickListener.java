package handlers;

import android.view.View;

import com.telterel.activities.DramaPlayActivity;

/**
 * A tap on the player shows or hides the top and bottom bars.
 */
public final class PlayAreaClickListener implements View.OnClickListener {
    public final DramaPlayActivity activity;
    public final int id;

    public PlayAreaClickListener(DramaPlayActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        int visibility = activity.topLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        activity.topLayout.setVisibility(visibility);
        activity.bottomLayout.setVisibility(visibility);
    }
}
