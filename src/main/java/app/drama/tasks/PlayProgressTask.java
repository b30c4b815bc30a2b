package app.drama.tasks;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrazo.activities.DramaPlayActivity;
import com.telrazo.presenters.DramaPlayPresenter;

/**
 * Records the episode being played as the drama's play progress ("play_progress_<dramaId>" in
 * the drama preferences), off the main thread.
 */
public final class PlayProgressTask implements Runnable {
    public final DramaPlayPresenter presenter;
    public final Context context;
    public final int epNumber;
    public final String dramaId;

    public PlayProgressTask(DramaPlayPresenter presenter, DramaPlayActivity activity, int epNumber, String dramaId) {
        this.presenter = presenter;
        this.context = activity.getApplicationContext();
        this.epNumber = epNumber;
        this.dramaId = dramaId;
    }

    @Override
    public void run() {
        SharedPreferences preferences = context.getSharedPreferences("drama_shorts_config", Context.MODE_PRIVATE);
        if (preferences != null && dramaId != null) {
            preferences.edit().putInt("play_progress_" + dramaId, epNumber).apply();
        }
    }
}
