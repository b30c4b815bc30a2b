package handlers;

import android.view.View;

import java.util.List;
import java.util.Random;

import com.telrazo.activities.PersonalizationActivity;

/** The "random" button of the personalization screen (kind 3): picks one of the listed items. */
public final class RandomClickListener implements View.OnClickListener {
    public final PersonalizationActivity activity;
    public final int kind;
    private final Random random = new Random();

    public RandomClickListener(PersonalizationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (activity.adapter == null) {
            return;
        }
        List<?> items = (List<?>) activity.adapter.items;
        if (items == null || items.isEmpty()) {
            return;
        }
        activity.selectedIndex = random.nextInt(items.size());
        activity.adapter.notifyDataSetChanged();
        activity.updateSaveButton();
    }
}
