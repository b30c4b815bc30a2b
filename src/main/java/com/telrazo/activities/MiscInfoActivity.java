/*
 * Lists device and app debug values (Android ID, launch count, fresh install version code,
 * advertising ID, push token and installer) in a TorveTor list and handles row clicks through one
 * listener that switches on each row's item id. Id 1 opens a dialog of launch-count actions, id 10
 * opens a dialog to edit the stored version code, and ids 7 and 9 copy the advertisingId and
 * pushInstanceToken fields to the clipboard. populateItems starts an advertising-ID fetch and a
 * push-token request that are given this activity, while the click handler copies whatever the two
 * fields hold when a row is tapped.
 */
package com.telrazo.activities;

import callbacks.PushTokenCompleteListener;
import callbacks.MiscBackListener;
import callbacks.AdvertisingIdFetchRunnable;

import items.InfoItem;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.firebase.messaging.FirebaseMessaging;
import one.drama.shorts.R;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.welvelix.common.ui.activity.BaseActivity;
import com.welvelix.common.ui.dialog.ThinkDialogFragment;
import com.welvelix.common.ui.torvetor.TorveTor;
import com.welvelix.common.ui.view.TitleBar;
import titlebar.TitleBarConfigure;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import colors.ColorUtils;
import common.Logger;
import config.AppConfig;
import dialogs.LaunchCountItemClickListener;
import dialogs.UpdateVersionShowListener;
import items.ThinkItem;
import items.ThinkItemAdapter;
import items.ValueItem;

public class MiscInfoActivity extends BaseActivity {

    public static final Logger LOG = new Logger(Logger.toTag(""));
    /**
     * itemId is the number each ValueItem was constructed with; the installer row (8) has no case,
     * so clicking it does nothing.
     */
    public final ThinkItem.OnItemClickListener itemClickListener = new ThinkItem.OnItemClickListener() {
        @Override
        public void onThinkItemClick(int groupPosition, int itemId) {
            MiscInfoActivity activity = MiscInfoActivity.this;
            switch (itemId) {
                case 1:
                    LaunchCountDialogFragment launchCountDialog = new LaunchCountDialogFragment();
                    launchCountDialog.show(activity.getSupportFragmentManager(), "LaunchCountDialogFragment");
                    break;
                case 10: {
                    // The stored value is read at click time rather than taken from the row text,
                    // then passed in the fragment's arguments so it survives fragment recreation.
                    long versionCode = AppConfig.instance.getLong(activity, 0, "FreshInstallVersionCode");
                    UpdateVersionCodeDialogFragment dialogFragment = new UpdateVersionCodeDialogFragment();
                    Bundle args = new Bundle();
                    args.putLong(UpdateVersionCodeDialogFragment.KEY_VERSION_CODE, versionCode);
                    dialogFragment.setArguments(args);
                    dialogFragment.showDialog(activity, "UpdateVersionCodeDialogFragment");
                    break;
                }
                case 7:
                    // A null or empty ID means nothing is copied and no toast is shown, unlike the
                    // token case below.
                    if (!TextUtils.isEmpty(activity.advertisingId)) {
                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText(null, activity.advertisingId);
                        clipboard.setPrimaryClip(clip);

                        Toast.makeText(activity, "Already copied to ClipBoard.", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 9:
                    String token = activity.pushInstanceToken;
                    if (!TextUtils.isEmpty(token)) {
                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText(null, token);
                        clipboard.setPrimaryClip(clip);

                        Toast.makeText(activity, "Already copied to ClipBoard.", Toast.LENGTH_SHORT).show();
                    } else {
                        // With no token available, a toast says so instead of copying.
                        Toast.makeText(activity, "PushInstanceToken is not found", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };
    /**
     * Unlike the other rows, these two rows are kept in public fields, so they can still be
     * reached after the list has been built.
     */
    public ValueItem advertisingIdItem;
    /**
     * Null until assigned; the click handler treats null and empty alike through
     * TextUtils.isEmpty.
     */
    public String advertisingId;
    public ValueItem pushInstanceTokenItem;
    public String pushInstanceToken;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_misc_info);

        TitleBar titleBar = findViewById(R.id.title_bar);
        TitleBarConfigure titleConfigure = titleBar.getConfigure();
        titleConfigure.setTitle("App Misc Info");
        titleConfigure.setBackClickListener(new MiscBackListener(this, 3));
        titleConfigure.build();

        populateItems();
    }

    /**
     * Rows appear in the order they are added here, and the list gets its adapter only once every
     * row is in place.
     */
    public final void populateItems() {
        List<ThinkItem> infoItems = new LinkedList<>();

        infoItems.add(new InfoItem(this, "Android ID",
                Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)));

        ValueItem launchCountItem = new ValueItem(this, 1, "Launch Count");
        launchCountItem.setValue("" + AppConfig.instance.getLong(this, 0, "launch_times"));
        launchCountItem.setThinkItemClickListener(itemClickListener);
        infoItems.add(launchCountItem);

        ValueItem firstVersionItem = new ValueItem(this, 10, "Fresh Install Version Code");
        firstVersionItem.setValue(String.valueOf(AppConfig.instance.getLong(this, 0, "FreshInstallVersionCode")));
        firstVersionItem.setThinkItemClickListener(itemClickListener);
        infoItems.add(firstVersionItem);

        // Added without a value, so the row starts blank.
        advertisingIdItem = new ValueItem(this, 7, "Google Advertising ID");
        advertisingIdItem.setThinkItemClickListener(itemClickListener);
        infoItems.add(advertisingIdItem);

        // AsyncTask.execute runs the fetch on a background executor, so the main thread is not
        // blocked while onCreate continues.
        AsyncTask.execute(new AdvertisingIdFetchRunnable(this, 9));

        pushInstanceTokenItem = new ValueItem(this, 9, "Push Instance Token");
        // getToken returns a Task, and the listener runs when that Task completes, which can be
        // after this method has returned.
        FirebaseMessaging.getInstance().getToken()
            .addOnCompleteListener(new PushTokenCompleteListener(this, 3));
        pushInstanceTokenItem.setThinkItemClickListener(itemClickListener);
        infoItems.add(pushInstanceTokenItem);


        ValueItem installerItem = new ValueItem(this, 8, "App Installer");
        // The platform returns null when no installer package is recorded, and the row then shows
        // "unknown".
        String installerPackageName = getPackageManager().getInstallerPackageName(getPackageName());
        LOG.d("app installer: " + installerPackageName);
        installerItem.setValue(installerPackageName != null ? installerPackageName : "unknown");
        installerItem.setThinkItemClickListener(itemClickListener);
        infoItems.add(installerItem);

        TorveTor miscInfoList = findViewById(R.id.misc_info_list);
        miscInfoList.setAdapter(new ThinkItemAdapter(infoItems));
    }

    public static class UpdateVersionCodeDialogFragment extends ThinkDialogFragment.HostedDialogFragment<MiscInfoActivity> {
        private static final String KEY_VERSION_CODE = "version_code";

        @Override
        public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            // Expects the arguments set by the id 10 click; Bundle.getLong returns 0 if the key is
            // missing.
            long versionCode = getArguments().getLong(KEY_VERSION_CODE);

            MaterialEditText versionEditText = new MaterialEditText(requireActivity());
            versionEditText.setMetTextColor(ColorUtils.getColor(getActivity(), R.color.text_color_secondary));
            versionEditText.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT);
            versionEditText.setHint("Version Code");
            versionEditText.setText(String.valueOf(versionCode));
            versionEditText.setFloatingLabelText(null);
            versionEditText.setSingleLine(true);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(
                    getResources().getDimensionPixelSize(R.dimen.d_20),
                    getResources().getDimensionPixelSize(R.dimen.d_5),
                    getResources().getDimensionPixelSize(R.dimen.d_20),
                    getResources().getDimensionPixelSize(R.dimen.d_5));
            versionEditText.setLayoutParams(lp);
            // TYPE_CLASS_NUMBER brings up a digit keyboard with no sign or decimal point, so only
            // non-negative whole numbers can be typed.
            versionEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.title = "Update Version Code";
            builder.customView = versionEditText;
            // No click handler is attached here; the dialog, this fragment and the edit text are
            // handed to UpdateVersionShowListener when the dialog is shown.
            builder.setPositiveButton(R.string.ok, null);
            AlertDialog dialog = builder.create();

            dialog.setOnShowListener(
                    new UpdateVersionShowListener(dialog, this, versionEditText));
            return dialog;
        }
    }

    /**
     * Offers two list actions on the launch count; LaunchCountItemClickListener receives this
     * fragment, and list positions follow the order of adding, 0 for "Reset to 0" and 1 for
     * "Increase".
     */
    public static class LaunchCountDialogFragment extends ThinkDialogFragment.HostedDialogFragment<MiscInfoActivity> {

        @Override
        public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            ArrayList<ThinkDialogFragment.ListItem> items = new ArrayList<>();
            items.add(new ThinkDialogFragment.ListItem("Reset to 0"));
            items.add(new ThinkDialogFragment.ListItem("Increase"));

            ThinkDialogFragment.Builder builder = new ThinkDialogFragment.Builder(getActivity());
            builder.title = "Launch Count";
            builder.listItemClickListener = new LaunchCountItemClickListener(this);
            builder.listItems = items;
            return builder.create();
        }
    }
}
