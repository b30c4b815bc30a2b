/*
 * Singleton driving the Google Play in-app update: requestUpdate registers an InstallStateListener
 * and launches the update flow from an activity, the listener calls onUpdateDownloaded when the
 * download ends, and that either completes the update or opens FlexibleUpdateByGpDialogActivity.
 * When the download ends while the app is in the background, the request is stored in pendingShow
 * and pendingForeground and replayed from onResume. updateManager is created lazily on the first
 * request and reused by later calls, including unregisterListener.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import androidx.lifecycle.e_2;
import androidx.lifecycle.LifecycleOwner;

import app.license.MultiplexCallback;
import app.lifecycle.AppLogger2;
import app.misc.AppConstants;

import com.google.android.gms.tasks.Task;
import com.welvelix.common.appupdate.FlexibleUpdateByGpDialogActivity;

import fm.l_2;

import io.bidmachine.m2_2;

import java.lang.ref.WeakReference;

public final class UpdateByGpController implements e_2 {
    public static final AppLogger2 logger = new AppLogger2("UpdateByGPController");
    /**
     * Read by InstallStateListener for its toast and by onResume as the fallback context when the
     * lifecycle owner is not an Activity.
     */
    public Context context;
    public WeakReference<Activity> activityRef;

    public fm.d_2 updateManager;
    public InstallStateListener installListener;

    /**
     * Set when a download finished while the app was in the background; onResume clears it after
     * replaying onUpdateDownloaded.
     */
    public boolean pendingShow;
    public boolean pendingForeground;

    public UpdateByGpController() {
    }

    public void onUpdateDownloaded(Context context, boolean foregroundUpdate) {
        logger.debug("onUpdateDownloaded, foregroundUpdate:" + foregroundUpdate);
        // Starting an activity or completing the update is deferred until the app is in the
        // foreground.
        if (!AppConstants.isAppForeground(false)) {
            logger.debug("Not foreground, wait for foreground");
            pendingShow = true;
            pendingForeground = foregroundUpdate;
        } else {
            if (!foregroundUpdate) {
                // background update, show the update dialog
                Intent intent = new Intent(context, FlexibleUpdateByGpDialogActivity.class);
                if (!(context instanceof Activity)) {
                    // A non-Activity context has no task of its own, so Android requires
                    // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                logger.debug("Show FlexibleUpdateByGpDialogActivity");
            } else {
                // foreground update, complete directly
                logger.debug("Complete update");
                Task<Void> completeTask = updateManager.a();
                completeTask.addOnSuccessListener(new MultiplexCallback(6));
                completeTask.addOnFailureListener(new MultiplexCallback(7));
            }
        }
    }

    public static volatile UpdateByGpController instance = null;

    /**
     * Double-checked locking: the volatile field makes the instance created inside the lock
     * visible to threads that skip the lock.
     */
    public static UpdateByGpController getInstance() {
        if (instance == null) {
            synchronized(UpdateByGpController.class) {
                if (instance == null) {
                    instance = new UpdateByGpController();
                }
            }
        }
        return instance;
    }

    public boolean requestUpdate(Activity activity, fm.a_2 appUpdateInfo, boolean foregroundUpdate) {
        logger.debug("requestUpdate");
        if (updateManager == null) {
            updateManager = m2_2.w(activity);
        }

        try {
            // Add listener before starting the update flow
            installListener = new InstallStateListener(this, foregroundUpdate);
            updateManager.b(installListener);

            // Update type: 1 for a foreground update, 0 for a background one
            l_2 options = l_2.a(foregroundUpdate ? 1 : 0);
            // Once f is set to true below, later calls with the same info object return false
            // without launching; false is also returned for null info or when a(options) yields
            // null.
            if (appUpdateInfo != null && appUpdateInfo.a(options) != null && !appUpdateInfo.f) {
                appUpdateInfo.f = true;
                activity.startIntentSenderForResult(appUpdateInfo.a(options)
                        .getIntentSender(), 240129, null, 0, 0, 0, null);
                return true;
            }
        } catch (IntentSender.SendIntentException e) {
            logger.error(null, e);
        }

        return false;
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        logger.debug("==> onBackground");
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        logger.debug("==> onForeground");
        if (pendingShow) {
            // Prefers the resumed Activity as context, so onUpdateDownloaded can start the dialog
            // activity without FLAG_ACTIVITY_NEW_TASK.
            Context context = owner instanceof Activity ? (Activity)owner : this.context;
            onUpdateDownloaded(context, pendingForeground);
            pendingShow = false;
            pendingForeground = false;
        }
    }

    public static void unregisterListener(UpdateByGpController controller) {
        InstallStateListener listener = controller.installListener;
        if (listener != null) {
            fm.d_2 manager = controller.updateManager;
            // Locks are taken manager first, then registry; other code holding both should keep
            // this order to avoid deadlock.
            synchronized (manager) {
                fm.c_2 registry = manager.b;
                synchronized (registry) {
                    registry.a.J("unregisterListener");
                    registry.d.remove(listener);
                    registry.a();
                }
            }
        }
    }
}
