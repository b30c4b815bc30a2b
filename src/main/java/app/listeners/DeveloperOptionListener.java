/*
 * Handles taps on rows of a developer-options list, with kind choosing between two menus of the
 * same BaseDeveloperActivity. Kind 0 uses the row index to clear the Glide cache, open debug
 * screens, share the crash or app log, kill the process or throw a test exception. Any other kind
 * handles the install-time and random-number dialogs, a forced remote-config refresh and the
 * misc-info screen. Unlisted indices do nothing.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.widget.Toast;

import androidx.fragment.app.a0_2;

import app.core3.BaseApplication;
import app.lifecycle.CrashHandler;
import app.torvetor.item.ItemClickListener;

import com.velvotra.director.activity.AdsDebugActivity;
import com.telrazo.application.MainApplication;
import com.welvelix.framework.ui.activity.BaseDeveloperActivity;
import com.welvelix.framework.ui.activity.MiscInfoActivity;
import com.welvelix.license.ui.activity.LicenseDebugActivity;

import config.RemoteConfig;

import java.io.File;

public final class DeveloperOptionListener implements ItemClickListener {

    public final BaseDeveloperActivity activity;
    /**
     * 0 selects the first menu; every other value selects the second.
     */
    public final int kind;

    public DeveloperOptionListener(BaseDeveloperActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int indexPath, int index) {
        switch (kind) {
            case 0:
                BaseDeveloperActivity activity = this.activity;
                if (index != 22) {
                    if (index != 45) {
                        switch (index) {
                            // Indices 48 and 50 break out of this switch to the shared
                            // LicenseDebugActivity launch below; 48 kills the current process
                            // first.
                            case 48:
                                Process.killProcess(Process.myPid());
                                break;
                            case 49:
                                activity.startActivity(new Intent(activity, MiscInfoActivity.class));
                                return;
                            case 50:
                                break;
                            case 51:
                                // Shares the file found at the crash handler's crash-log path.
                                BaseDeveloperActivity.shareFile(activity, CrashHandler.getInstance().crashLogPath);
                                return;
                            case 52:
                                MainApplication mainApplication = (MainApplication) ((BaseApplication) activity.getApplication());
                                StringBuilder dirPath = new StringBuilder();
                                // The log directory falls back from the external files dir to the
                                // external cache dir, then to the internal cache dir, giving for
                                // example <externalFilesDir>/logs/log.txt.
                                File externalFilesDir = activity.getExternalFilesDir(null);
                                String str = externalFilesDir != null ? externalFilesDir.toString() : null;
                                if (str == null) {
                                    File externalCacheDir = activity.getExternalCacheDir();
                                    str = externalCacheDir != null ? externalCacheDir.toString() : activity.getCacheDir().toString();
                                }
                                dirPath.append(str);
                                dirPath.append(File.separator);
                                dirPath.append("logs");
                                BaseDeveloperActivity.shareFile(activity, dirPath.toString() + "/log.txt");
                                return;
                            case 53:
                                // Throws an a0_2 carrying a test message straight out of the click
                                // handler.
                                throw new a0_2("Test Exception Message", 0);
                            default:
                                return;
                        }
                        activity.startActivity(new Intent(activity, LicenseDebugActivity.class));
                        return;
                    } else {
                        activity.startActivity(new Intent(activity, AdsDebugActivity.class));
                        return;
                    }
                } else {
                    // Clears the Glide disk cache on the thread pool; the toast is shown at once,
                    // before the clear has finished.
                    new GlideCacheClearTask(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    Toast.makeText(activity, "Glide cache cleared!", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                BaseDeveloperActivity activity2 = this.activity;
                // Second menu: index 0 opens the install-time dialog, 4 the random-number dialog,
                // 6 refreshes remote config and 8 opens misc info.
                if (index != 0) {
                    if (index != 4) {
                        if (index != 6) {
                            if (index == 8) {
                                activity2.startActivity(new Intent(activity2, MiscInfoActivity.class));
                                return;
                            }
                            return;
                        }
                        // refresh(true) requests a forced refresh; after 2000 ms, an a_2 built
                        // from the activity and 12 is posted on a Handler bound to the calling
                        // thread's looper.
                        RemoteConfig.getInstance().refresh(true);
                        Toast.makeText(activity2, "Refreshing Remote Config...", Toast.LENGTH_SHORT).show();
                        new Handler().postDelayed(new com.unity3d.services.banners.a_2(activity2, 12), 2000);
                        return;
                    }
                    SharedPreferences preferences = activity2.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
                    // The dialog receives the stored user_random_number under currentNumber, or -1
                    // when it was never set or the preferences are unavailable.
                    int number = preferences == null ? -1 : preferences.getInt("user_random_number", -1);
                    BaseDeveloperActivity.RandomNumberDialog dialog = new BaseDeveloperActivity.RandomNumberDialog();
                    Bundle bundle = new Bundle();
                    bundle.putInt("currentNumber", number);
                    dialog.setArguments(bundle);
                    dialog.show(activity2.getSupportFragmentManager(), "UserRandomNumberDialogFragment");
                    return;
                }
                new BaseDeveloperActivity.ChangeInstallTimeDialog().show(activity2.getSupportFragmentManager(), "InstallTimeDialogFragment");
                return;
        }
    }
}
