package callbacks;

import android.view.View;

import com.telrazo.activities.MiscInfoActivity;

/**
 * The misc info title bar's back icon closes the screen.
 */
public final class MiscBackListener implements View.OnClickListener {
    public final MiscInfoActivity activity;
    public final int id;

    public MiscBackListener(MiscInfoActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
