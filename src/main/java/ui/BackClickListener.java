package ui;

import android.view.View;

import com.telterel.activities.DramaPlayActivity;

/**
 * The play screen's back icon works as the back key.
 */
public final class BackClickListener implements View.OnClickListener {
    public final DramaPlayActivity activity;
    public final int id;

    public BackClickListener(DramaPlayActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
