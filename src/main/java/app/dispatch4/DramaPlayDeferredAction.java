/*
 * Runs one deferred step on a DramaPlayActivity, chosen by the int given at construction;
 * DramaPlayNavigator posts type 0 with a one-second delay to finish the old screen.
 */
package app.dispatch4;

import android.view.View;

import com.telrazo.activities.DramaPlayActivity;

import app.storage2.DramaProgressDao;
import app.database.DramaDatabaseHelper;

public final class DramaPlayDeferredAction implements Runnable {
    public final int type;
    public final DramaPlayActivity activity;

    public DramaPlayDeferredAction(DramaPlayActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DramaPlayActivity dramaPlayActivity = this.activity;
        // Type 3 hides favToastLayout and every value above 3 hides cancelFavToastLayout.
        switch (this.type) {
            case 0:
                dramaPlayActivity.finish();
                return;
            case 1:
                dramaPlayActivity.setupCustomView();
                return;
            case 2:
                // Clears the saved Pangle play language for the current drama
                androidx.recyclerview.widget.x_2 dramaDao = new DramaProgressDao(dramaPlayActivity.getApplicationContext(), 0);
                // The delete is parameterized on the drama id, so only rows for that drama are
                // removed; drama must be non-null, and the delete runs on whichever thread calls
                // run.
                String[] selectionArgs = {dramaPlayActivity.drama.getId()};
                ((DramaDatabaseHelper) dramaDao.b).getWritableDatabase().delete("pangle_play_language_pref", "drama_id = ?", selectionArgs);
                return;
            case 3:
                dramaPlayActivity.favToastLayout.setVisibility(View.GONE);
                return;
            default:
                dramaPlayActivity.cancelFavToastLayout.setVisibility(View.GONE);
                return;
        }
    }
}
