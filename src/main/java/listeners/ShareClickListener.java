package listeners;

import android.content.Intent;
import android.view.View;

import com.telterel.activities.DRHistoryActivity;

/**
 * The history title bar's share icon: shares the app through the system chooser.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final DRHistoryActivity activity;
    public final int id;

    public ShareClickListener(DRHistoryActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
