package dialogs;

import android.content.DialogInterface;

import com.telrazo.activities.MiscInfoActivity;

import config.AppConfig;

/**
 * The launch count dialog: row 0 resets the count to 0, row 1 adds one. The info list then shows
 * the new count.
 */
public final class LaunchCountItemClickListener implements DialogInterface.OnClickListener {
    public final MiscInfoActivity.LaunchCountDialogFragment fragment;

    public LaunchCountItemClickListener(MiscInfoActivity.LaunchCountDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MiscInfoActivity activity = (MiscInfoActivity) fragment.getActivity();
        if (activity == null) {
            return;
        }
        long count = AppConfig.instance.getLong(activity, 0, "launch_times");
        long newCount = which == 0 ? 0 : count + 1;
        AppConfig.instance.setLong(activity, "launch_times", newCount);
        activity.populateItems();
        fragment.dismissDialog(activity);
    }
}
