package listeners;

import android.view.View;

import com.telterel.activities.DRHistoryActivity;

/**
 * The history title bar's back icon.
 */
public final class TitleItemClickListener implements View.OnClickListener {
    public final DRHistoryActivity activity;
    public final int id;

    public TitleItemClickListener(DRHistoryActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
