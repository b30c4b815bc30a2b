package callbacks;

import android.view.View;

import com.telrazo.activities.PersonalizationActivity;

/**
 * Clears the personalization selection.
 */
public final class ClearClickListener implements View.OnClickListener {
    public final PersonalizationActivity activity;
    public final int kind;

    public ClearClickListener(PersonalizationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.selectedIndex = -1;
        activity.updateSaveButton();
    }
}
