package app.ui.actions;

import android.view.View;

import com.telterel.core.ui.activity.PersonalizationActivity;

import ads.tasks.DispatchTask;
import app.lifecycle.ThreadPools;
import app.model.Gender;

/**
 * Clicks of the personalization page: 0 male, 1 female, 2 skip, 3 cancel, 4 save. Save stores the
 * chosen categories and gender in the background; the page closes once they are stored.
 */
public final class PersonalizationClickListener implements View.OnClickListener {
    public final PersonalizationActivity activity;
    public final int kind;

    public PersonalizationClickListener(PersonalizationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                selectGender(Gender.MALE);
                return;
            case 1:
                selectGender(Gender.FEMALE);
                return;
            case 2:
            case 3:
                activity.finishWithResult(true);
                return;
            default:
                if (activity.gender == Gender.NO_GENDER) {
                    return;
                }
                ThreadPools.executor.execute(new DispatchTask(-1, activity.categoryAdapter.getSelectedItems(),
                        activity.getApplicationContext(), activity.gender, activity));
        }
    }

    private void selectGender(Gender gender) {
        activity.gender = gender;
        boolean male = gender == Gender.MALE;
        activity.ivCheckMale.setVisibility(male ? View.VISIBLE : View.INVISIBLE);
        activity.ivCheckFemale.setVisibility(male ? View.INVISIBLE : View.VISIBLE);
        activity.llMale.setSelected(male);
        activity.llFemale.setSelected(!male);
        activity.updateSaveButton();
    }
}
