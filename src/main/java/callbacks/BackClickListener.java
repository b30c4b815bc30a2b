package callbacks;

import android.app.Activity;
import android.view.View;

/**
 * A title bar's back icon closes its screen.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int id;

    public BackClickListener(Activity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
