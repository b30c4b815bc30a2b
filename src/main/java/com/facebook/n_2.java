package com.facebook;

import android.content.Context;

import com.telrazo.activities.DramaPlayActivity;

import app.analytics2.FacebookInstallReferrerHelper;
import app.database.DramaFavoritesDao;
import app.drama4.DramaNotificationHelper;
import app.lifecycle.AppContext;

/**
 * Background work chosen by kind. Kind 1 is the Facebook install referrer check (first: the
 * Application, second: the Facebook app id); kind 2 sends the drama notification of a scene
 * (first: the app context, second: the scene); kind 4 reads whether the drama on the play screen
 * is a favorite and shows it there (first: the activity, second: the drama id).
 */
public final class n_2 implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public n_2(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                // The referrer is read through the Install Referrer library, which is not in this
                // build, so there is no referrer to report.
                FacebookInstallReferrerHelper.LOG.debug("No install referrer client, skip the referrer check, appId: " + second);
                return;
            case 2:
                // the follow-drama notification when one is due, else a recommended drama
                if (!DramaNotificationHelper.sendFollowDramaNextDayNotification((Context) first, (String) second)) {
                    DramaNotificationHelper.sendRecommendedDramaNotification((Context) first, (String) second);
                }
                return;
            default: {
                DramaPlayActivity activity = (DramaPlayActivity) first;
                boolean favorite = new DramaFavoritesDao(activity).isFavorite((String) second);
                AppContext.post(() -> {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.updateFavoriteIcon(favorite);
                    }
                });
                return;
            }
        }
    }
}
