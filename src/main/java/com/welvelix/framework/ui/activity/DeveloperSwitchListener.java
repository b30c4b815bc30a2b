/*
 * Handles the developer screen's toggle switches, keyed by item id. shouldToggle can refuse a
 * change: for item 19 being switched off it opens the fake-region dialog and returns false.
 * onToggled writes the matching flag to SharedPreferences. The remote-config test switches go to
 * app_remote_config; the region, staging-server and debug switches go to framework_config. Some of
 * them then show a restart prompt.
 */
package com.welvelix.framework.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.lifecycle.AppLogger2;

import app.torvetor.item.TorveTorItemView;
import app.torvetor.item.ToggleListener;
import app.torvetor.item.ToggleItemView;

import app.misc.AppConstants;

public final class DeveloperSwitchListener implements ToggleListener {
    /**
     * Supplies the preferences, the fragment manager for the dialog and the diagnostic adapter
     * that is searched for item 19.
     */
    public final BaseDeveloperActivity activity;

    public DeveloperSwitchListener(BaseDeveloperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldToggle(int itemId, boolean isChecked) {
        // Returning false leaves the switch unchanged while the dialog is shown; every other case
        // is allowed.
        if (itemId == 19 && !isChecked) {
            new BaseDeveloperActivity.FakeRegionDialog().show(activity.getSupportFragmentManager(), "UseFakeRegionDialogFragment");
            return false;
        }
        return true;
    }

    @Override
    public final void onToggled(int itemId, boolean isChecked) {
        // Item 41 stores force_refresh_enabled and item 43 stores test_enabled in
        // app_remote_config; both then show the same restart prompt.
        if (itemId == 41) {
            SharedPreferences prefs = activity.getSharedPreferences("app_remote_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs != null ? prefs.edit() : null;
            if (editor != null) {
                editor.putBoolean("force_refresh_enabled", isChecked);
                editor.apply();
            }

            // commit immediately
            SharedPreferences prefs2 = activity.getSharedPreferences("app_remote_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = prefs2 != null ? prefs2.edit() : null;
            if (editor2 != null) {
                editor2.commit();
            }

            Toast.makeText(activity, "Please kill and restart the app.", Toast.LENGTH_SHORT).show();

        } else if (itemId == 43) {
            SharedPreferences prefs = activity.getSharedPreferences("app_remote_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs != null ? prefs.edit() : null;
            if (editor != null) {
                editor.putBoolean("test_enabled", isChecked);
                editor.apply();
            }

            // commit immediately
            SharedPreferences prefs2 = activity.getSharedPreferences("app_remote_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor2 = prefs2 != null ? prefs2.edit() : null;
            if (editor2 != null) {
                editor2.commit();
            }

            Toast.makeText(activity, "Please kill and restart the app.", Toast.LENGTH_SHORT).show();

        } else if (itemId == 19) {
            // Only switching off acts: FakeRegion is cleared, and the cached region is reset so
            // getRegionComment works it out again. The comment of the row with id 19 is then
            // refreshed with that result.
            if (!isChecked) {
                SharedPreferences prefs0 = activity.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
                if (prefs0 != null) {
                    prefs0.getString("FakeRegion", null);
                }

                SharedPreferences prefs1 = activity.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = prefs1 == null ? null : prefs1.edit();
                if (editor1 != null) {
                    editor1.putString("FakeRegion", null).apply();
                }

                SharedPreferences prefs2 = activity.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = prefs2 == null ? null : prefs2.edit();
                if (editor2 != null) {
                    editor2.commit();
                }

                AppConstants.cachedRegion = null;
                ToggleItemView item = null;
                // Finds the row by view id 19 among the diagnostic adapter's items; the first
                // match is used.
                for (Object i : activity.diagnosticAdapter.items) {
                    TorveTorItemView view = (TorveTorItemView) i;
                    if (view.getId() == 19) {
                        item = (ToggleItemView) view;
                        break;
                    }
                }

                String newRegionComment = AppConstants.getRegionComment(activity);
                item.setComment(newRegionComment);

                Toast.makeText(activity, "Please kill and restart the app.", Toast.LENGTH_SHORT).show();
            }

        } else if (itemId == 13) {
            SharedPreferences prefs = activity.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs != null ? prefs.edit() : null;
            if (editor != null) {
                // The staging-server choice is only saved; it shows no prompt and changes nothing
                // in memory here.
                editor.putBoolean("use_staging_server", isChecked).apply();
            }

        } else if (itemId == 12) {
            // Debug mode is stored and the log level changes at once, 1 when on and 6 when off;
            // ChooseLanguageActivity reads the same debug_enabled key to append language codes.
            SharedPreferences prefs = activity.getSharedPreferences("framework_config", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs != null ? prefs.edit() : null;
            if (editor != null) {
                editor.putBoolean("debug_enabled", isChecked);
                editor.apply();
            }

            if (isChecked) {
                AppLogger2.setLogLevel(1);
            } else {
                AppLogger2.setLogLevel(6);
            }
        }
    }
}
