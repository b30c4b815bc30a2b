/*
 * Shows the short load-failed toast on the guess-you-like fragment attached to the presenter.
 * Every mode value leads to the same check and the same toast. Nothing is shown when the presenter
 * has no view or the view has no context.
 */
package app.drama.tasks;

import android.widget.Toast;

import com.telrazo.presenters.GuessYouLikePresenter;

import app.callback2.ContextListenerI;
import app.drama.ui.GuessYouLikeFragment;

import one.drama.shorts.R;

@SuppressWarnings("ALL")
public final class LoadFailedToastTask implements Runnable {
    public final int mode;
    public final GuessYouLikePresenter presenter;

    public LoadFailedToastTask(GuessYouLikePresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    public final void run() {
        ContextListenerI view;
        switch (this.mode) {
            case 0:
                view = (ContextListenerI) this.presenter.view;
                if (view != null && view.getContext() != null) {
                    // requireContext is reached only after getContext returned non-null, so it
                    // does not throw for a detached fragment here.
                    Toast toast = Toast.makeText(((GuessYouLikeFragment) view).requireContext(), R.string.load_failed_desc, Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            case 1:
                view = (ContextListenerI) this.presenter.view;
                if (view != null && view.getContext() != null) {
                    Toast toast = Toast.makeText(((GuessYouLikeFragment) view).requireContext(), R.string.load_failed_desc, Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            default:
                view = (ContextListenerI) this.presenter.view;
                if (view != null && view.getContext() != null) {
                    Toast toast = Toast.makeText(((GuessYouLikeFragment) view).requireContext(), R.string.load_failed_desc, Toast.LENGTH_SHORT);
                    toast.show();
                }
        }

    }

}
