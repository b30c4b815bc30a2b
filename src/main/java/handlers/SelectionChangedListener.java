package handlers;

import com.telrazo.activities.PersonalizationActivity;

/** Told by the personalization list when its selection changes (kind 4): the save button follows it. */
public final class SelectionChangedListener implements Runnable {
    public final PersonalizationActivity activity;
    public final int kind;

    public SelectionChangedListener(PersonalizationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onSelectionChanged() {
        activity.updateSaveButton();
    }

    @Override
    public void run() {
        onSelectionChanged();
    }
}
