/*
 * Base for the app's main screen. onCreate runs the launch action at once or through a runnable
 * that may be queued, counts fresh launches and starts consent handling. It also schedules a
 * delayed task and reports an enter-main-UI event plus next-day and day-one retention events, all
 * worked out from SharedPreferences values. A single InteractionSource built around this activity
 * is shared by the launch action, the delayed task, the result launcher and the getLaunchFrom
 * call. Subclasses supply getLaunchFrom and onMainUiReady, and onResume posts a one-time task to
 * the window's decor view.
 */
package com.welvelix.framework.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.r0_2;
import androidx.fragment.app.x0_2;
import androidx.lifecycle.Lifecycle;

import com.welvelix.common.ui.activity.ThemedBaseActivity;

import analytics.EventReporter;

import app.lifecycle.AppContext;
import app.lifecycle.AppLogger2;

import compat.PermissionCompat;

import consent.UmpHelper;

import app.dispatch3.MultiTaskRunnable;

import holders.ValueHolder;

import lambdas.IndexedCallback;

import listeners.InteractionSource;
import listeners.LaunchAction;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import presenter.MainPresenter;
import presenter.MainView;

import tasks.TagFilter;
import tasks.TagFilterEntry;

import app.misc.AppConstants;

public abstract class BaseMainActivity<P extends MainPresenter> extends ThemedBaseActivity<P> implements MainView {
    public static final AppLogger2 LOG = new AppLogger2("BaseMainActivity");
    /**
     * Cleared on the first onResume, so the decor-view task there is posted only once per
     * instance.
     */
    public boolean firstResume = true;

    /**
     * Built with this activity both directly and wrapped in a ValueHolder; onCreate reads the
     * activity back through its activity field and through hostHolder.value.
     */
    public final InteractionSource launchHelper = new InteractionSource(this, new ValueHolder((Object) this));

    public abstract void onMainUiReady();

    /**
     * Called once per onCreate with the saved state, which is null on a fresh start; a non-empty
     * result is sent as the launch_from event parameter, while an empty or null one is left out.
     */
    public abstract String getLaunchFrom(Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LaunchAction launchAction = new LaunchAction(this.launchHelper);
        BaseMainActivity<?> activity = this.launchHelper.activity;

        // Run right away when resumed, otherwise run now or queue it until tasks may run
        if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            launchAction.execute();
        } else {
            MultiTaskRunnable runnable = new MultiTaskRunnable(this.launchHelper, launchAction, savedInstanceState);
            // While paused, the runnable is appended to the fragmentHelper entries with a null tag
            // and does not run here; otherwise it runs synchronously.
            if (activity.paused) {
                TagFilter deferredTasks = activity.fragmentHelper;
                TagFilterEntry entry = new TagFilterEntry();
                entry.action = runnable;
                entry.tag = null;
                deferredTasks.entries.add(entry);
            } else {
                runnable.run();
            }
        }

        // Counted only on a fresh creation, so recreation after a rotation or a process restore
        // adds no launch; a stored 4 becomes 5, and a missing value becomes 1.
        if (savedInstanceState == null) {
            SharedPreferences prefs = activity.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
            int launchTimes = (prefs == null ? 0 : prefs.getInt("launch_times", 0)) + 1;
            SharedPreferences prefs1 = activity.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs1 == null ? null : prefs1.edit();
            if (editor != null) {
                editor.putInt("launch_times", launchTimes);
                editor.apply();
            }
        }
        InteractionSource.LOG.info("Handle ump start");
        UmpHelper.handleUmp(activity, new IndexedCallback(24));

        // no matter what. delay 1s
        new Handler().postDelayed(new com.unity3d.services.banners.a_2(this.launchHelper, 14), 1000L);

        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("", AppConstants.isDebugBuild(activity) ? "yes" : "");

        String launchFrom = ((BaseMainActivity<?>) this.launchHelper.hostHolder.value).getLaunchFrom(savedInstanceState);
        if (!TextUtils.isEmpty(launchFrom)) {
            eventParams.put("launch_from", launchFrom);
        }

        // Below API 33 notifications need no runtime permission, so the flag is true; from 33 on
        // it is true only when the check returns 0, the granted result.
        eventParams.put("notification_granted", Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                PermissionCompat.checkPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0);
        EventReporter.getInstance().report("th_enter_main_ui", eventParams);

        // next day start event
        SharedPreferences appPrefs = AppContext.context.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
        // A missing first_open_time reads as 0, which puts the elapsed time far past the window
        // below, so no next-day event is sent.
        long firstOpenTime = appPrefs == null ? 0L : appPrefs.getLong("first_open_time", 0L);
        long openNextTime = System.currentTimeMillis() - firstOpenTime;
        // Sent when more than 24 and fewer than 48 hours have passed since first open: 30 hours
        // passes, exactly 24 or 50 does not. No flag is kept, so each onCreate inside the window
        // reports it.
        if (openNextTime > 24 * 60 * 60 * 1000L && openNextTime < 2L * 24 * 60 * 60 * 1000) {
            InteractionSource.LOG.info("sendNextDayOpenEvent");
            EventReporter.getInstance().report("next_day_open", null);
        }

        SharedPreferences prefs = activity.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
        firstOpenTime = prefs == null ? 0L : prefs.getLong("first_open_time", 0L);

        // retention day 1 event
        SharedPreferences eventPrefs = activity.getSharedPreferences("th_common_event", Context.MODE_PRIVATE);
        // The flag makes the day-one event one-shot: once it is true, this whole block is skipped.
        if (eventPrefs == null || !eventPrefs.getBoolean("has_sent_report_retention_day_1", false)) {
            // Past 48 hours the day-one window is over, so the flag is set without reporting and
            // later launches skip the check.
            if (System.currentTimeMillis() - firstOpenTime > 2L * 24 * 60 * 60 * 1000) {
                SharedPreferences eventPrefs1 = activity.getSharedPreferences("th_common_event", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = eventPrefs1 == null ? null : eventPrefs1.edit();
                if (editor != null) {
                    editor.putBoolean("has_sent_report_retention_day_1", true);
                    editor.apply();
                }
            } else {
                long now = System.currentTimeMillis();
                // Launches less than 8 hours after first open are ignored, even when the day index
                // below has already moved on.
                if (now - firstOpenTime >= 8 * 60 * 60 * 1000L) {
                    Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                    calendar.set(2021, 1, 1);
                    // Only year, month and day were set, so the base keeps the current time of
                    // day. Each time becomes a whole number of 24-hour periods since the base:
                    // first open in period 100 and now in period 101 gives 1 and reports, while
                    // 102 does not.
                    long baseTime = calendar.getTimeInMillis();
                    // first open was on the previous calendar day
                    if ((now - baseTime) / (24 * 60 * 60 * 1000L) - (firstOpenTime - baseTime) / (24 * 60 * 60 * 1000L) == 1L) {
                        EventReporter.getInstance().report("retention_day_1", null);
                        SharedPreferences eventPrefs1 = activity.getSharedPreferences("th_common_event", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = eventPrefs1 == null ? null : eventPrefs1.edit();
                        if (editor != null) {
                            editor.putBoolean("has_sent_report_retention_day_1", true);
                            editor.apply();
                        }
                    }
                }
            }
        }

        // register for Activity result
        this.launchHelper.resultLauncher = activity.registerForActivityResult(new x0_2(3), new LaunchAction(this.launchHelper));

        // Tied to this activity's lifecycle, so the callback is active only while started and is
        // removed when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new r0_2(3, this, false));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Posting to the decor view runs the task later on the main thread, once the view is
        // attached, rather than inside this first resume.
        if (firstResume) {
            firstResume = false;
            getWindow().getDecorView().post(new com.unity3d.services.banners.a_2(this, 13));
        }
    }
}
