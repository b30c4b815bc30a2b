package listeners;

import android.view.View;

import com.telterel.activities.DramaPlayActivity;

/**
 * "More" opens the episode list of the play, as the episode selector does.
 */
public final class MoreClickListener implements View.OnClickListener {
    public final DramaPlayActivity activity;
    public final int id;

    public MoreClickListener(DramaPlayActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        activity.episodeSelector.performClick();
    }
}
