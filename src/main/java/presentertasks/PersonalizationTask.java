package presentertasks;

import android.view.View;

import com.telterel.core.ui.activity.PersonalizationActivity;
import com.telterel.core.ui.presenter.PersonalizationPresenter;
import contracts.PersonalizationView;

/**
 * Runs on the UI thread when no category list can be shown: kind 0 when there are no tags, kind
 * 1 when the request failed. The loading view is hidden and the (empty) list shown.
 */
public final class PersonalizationTask implements Runnable {
    public final PersonalizationPresenter presenter;
    public final int kind;

    public PersonalizationTask(PersonalizationPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void run() {
        PersonalizationView view = (PersonalizationView) this.presenter.view;
        if (view == null) {
            return;
        }
        PersonalizationActivity activity = (PersonalizationActivity) view;
        activity.rvInterestedCategories.setVisibility(View.VISIBLE);
        activity.rlLoading.setVisibility(View.GONE);
    }
}
