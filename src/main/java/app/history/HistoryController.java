package app.history;

import com.welvelix.common.ui.mvp.view.PresentableBaseActivity;

/** Ties the history list to the screen whose presenter handles its delete clicks. */
public final class HistoryController {
    public final PresentableBaseActivity activity;

    public HistoryController(PresentableBaseActivity activity) {
        this.activity = activity;
    }
}
