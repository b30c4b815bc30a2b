package callbacks;

import android.view.View;

import com.telrazo.activities.PersonalizationActivity;

/**
 * Saves the personalization choice and closes the screen.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final PersonalizationActivity activity;
    public final int kind;

    public SaveClickListener(PersonalizationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
