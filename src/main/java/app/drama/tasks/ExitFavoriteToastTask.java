package app.drama.tasks;

import android.content.Context;
import android.widget.Toast;

import app.callback2.ExitConfirmationView;
import one.drama.shorts.R;

import com.telrazo.presenters.DramaExitConfirmationPresenter;

/**
 * Main-thread toast of the exit dialog: mode 0 a load failure, 1 added to favorites, 2 removed from
 * favorites.
 */
public final class ExitFavoriteToastTask implements Runnable {
    public final DramaExitConfirmationPresenter presenter;
    public final int mode;

    public ExitFavoriteToastTask(DramaExitConfirmationPresenter presenter, int mode) {
        this.presenter = presenter;
        this.mode = mode;
    }

    @Override
    public void run() {
        ExitConfirmationView view = (ExitConfirmationView) presenter.view;
        Context context = view == null ? null : view.getContext();
        if (context == null) {
            return;
        }
        int message;
        switch (mode) {
            case 1:
                message = R.string.dr_added_to_favorites;
                break;
            case 2:
                message = R.string.dr_removed_from_favorites;
                break;
            default:
                message = R.string.msg_network_error;
                break;
        }
        Toast.makeText(context, context.getString(message), Toast.LENGTH_SHORT).show();
    }
}
