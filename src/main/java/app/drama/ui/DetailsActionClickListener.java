/*
 * Handles taps on a drama details sheet. Action codes 0 and 1 both just close the sheet. Any other
 * code flips the sheet's favorite flag and hands the new state, with the drama id, to the details
 * presenter on a background executor.
 */
package app.drama.ui;

import android.content.Context;
import android.view.View;

import com.telrazo.presenters.DramaDetailsPresenter;

import app.callback2.DetailsContextListener;
import app.lifecycle.ThreadPools;

public final class DetailsActionClickListener implements View.OnClickListener {
    public final int action;
    public final DramaDetailsSheet host;

    public DetailsActionClickListener(DramaDetailsSheet dramaDetailsSheet, int action) {
        this.action = action;
        this.host = dramaDetailsSheet;
    }

    public final void onClick(View view) {
        int action = this.action;
        DramaDetailsSheet detailsSheet = this.host;
        switch (action) {
            case 0:
                detailsSheet.closeSheet();
                return;
            case 1:
                detailsSheet.closeSheet();
                return;
            default:
                // The flag is flipped before the task is built, so the task carries the new value.
                // If the presenter's view has no context, the flip still stands and nothing is
                // sent.
                detailsSheet.isFavorite = !detailsSheet.isFavorite;
                DramaDetailsPresenter presenter = (DramaDetailsPresenter) detailsSheet.presenter.S();
                String contentId = detailsSheet.drama.getId();
                boolean isFavorite = detailsSheet.isFavorite;
                DetailsContextListener contextListener = (DetailsContextListener) presenter.view;
                if (contextListener != null && contextListener.getContext() != null) {
                    // The background task gets the application context, not the view's own
                    // context.
                    Context applicationContext = contextListener.getContext().getApplicationContext();
                    ThreadPools.normalExecutor.execute(new androidx.fragment.app.f_2(presenter, applicationContext, isFavorite, contentId, 13));
                    return;
                }
        }
    }
}
