package listeners;

import android.view.View;

import com.telterel.activities.DRSearchActivity;

/**
 * The search screen's back button.
 */
public final class BackClickListener implements View.OnClickListener {
    public final DRSearchActivity activity;
    public final int id;

    public BackClickListener(DRSearchActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
