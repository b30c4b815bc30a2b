package dialogs;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.telrazo.activities.MiscInfoActivity;

import config.AppConfig;

/**
 * Once the version code dialog shows, its OK button saves the typed number as the fresh install
 * version code and refreshes the list. Empty or non-numeric input keeps the dialog open.
 */
public final class UpdateVersionShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final MiscInfoActivity.UpdateVersionCodeDialogFragment fragment;
    public final MaterialEditText editText;

    public UpdateVersionShowListener(AlertDialog dialog, MiscInfoActivity.UpdateVersionCodeDialogFragment fragment, MaterialEditText editText) {
        this.dialog = dialog;
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public void onShow(DialogInterface d) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String text = editText.getText() == null ? "" : editText.getText().toString().trim();
            if (TextUtils.isEmpty(text) || !TextUtils.isDigitsOnly(text)) {
                return;
            }
            MiscInfoActivity activity = (MiscInfoActivity) fragment.getActivity();
            if (activity == null) {
                return;
            }
            AppConfig.instance.setLong(activity, "FreshInstallVersionCode", Long.parseLong(text));
            activity.populateItems();
            fragment.dismissDialog(activity);
        });
    }
}
