package callbacks;

import android.view.View;

import com.telrazo.activities.PersonalizationActivity;

/**
 * Resets the personalization screen to no selection and redraws the list.
 */
public final class ResetClickListener implements View.OnClickListener {
    public final PersonalizationActivity activity;
    public final int kind;

    public ResetClickListener(PersonalizationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.selectedIndex = -1;
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
        activity.updateSaveButton();
    }
}
