/*
 * Developer screen that lists app and device details as rows: Android ID, launch count, the
 * version code at fresh install, advertising ID, push token and installer package. The clickable
 * rows are created with numeric ids and share one MiscInfoClickListener, which dispatches on that
 * id. The advertising ID and push token are requested asynchronously and kept in fields, where the
 * listener reads them for copying. Two nested dialog fragments let the launch count and the
 * fresh-install version code be edited.
 */
package com.welvelix.framework.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.savedstate.DialogHolder;

import app.lifecycle.AppLogger2;

import clicks.ClickAction;

import app.core.ClickListener;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.welvelix.common.ui.activity.BaseActivity;
import com.welvelix.common.ui.torvetor.TorveTor;
import com.welvelix.common.ui.view.TitleBar;

import dialog.DialogBuilder;
import dialog.DialogFragments;
import dialog.DialogOption;

import app.listeners.DialogShowListener;
import listeners.NodeOwnerHolder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import logging.LogUtils;

import one.drama.shorts.R;

import app.torvetor.item.BaseListAdapter;
import app.torvetor.item.KeyValueItemView;
import app.torvetor.item.TextOperationItemView;
import app.torvetor.item.TorveTorItemView;

import titlebar.TitleBarConfigure;

import utils.TaskRunnable;

public class MiscInfoActivity extends BaseActivity {
    public static final AppLogger2 LOG2 = new AppLogger2(AppLogger2.decodeXor(""));

    /**
     * Rows and values for the advertising ID and push token live in fields so that work started in
     * populateInfos can reach them later; MiscInfoClickListener copies adId and pushInstanceToken
     * only when they are not empty.
     */
    public TextOperationItemView adIdItem;

    public String adId;
    public TextOperationItemView pushTokenItem;

    public String pushInstanceToken;

    /**
     * One instance serves every clickable row and tells them apart by item id.
     */
    public final MiscInfoClickListener itemClickListener = new MiscInfoClickListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_misc_info);

        TitleBar titleBar = this.findViewById(R.id.title_bar);
        TitleBarConfigure conf = titleBar.getConfigure();
        conf.setTitle("App Misc Info");
        conf.setBackClickListener(new ClickAction(this, 13));
        conf.apply();

        // Must come after setContentView, since populateInfos looks up tlv_infos in the inflated
        // layout.
        populateInfos();
    }

    public final void populateInfos() {
        LinkedList<TorveTorItemView> items = new LinkedList<>();
        // Read straight from Settings.Secure and shown as a plain key-value row with no click
        // listener.
        String androidId = Settings.Secure.getString(getContentResolver(), "android_id");
        TorveTorItemView androidIdItem = new KeyValueItemView(this, "Android ID", androidId);
        items.add(androidIdItem);

        // Ids 1, 10, 7, 9 and 8 are what MiscInfoClickListener switches on; it has cases for all
        // but 8.
        TextOperationItemView launchCountItem = new TextOperationItemView(this, 1, "Launch Count");
        SharedPreferences prefs = getSharedPreferences("framework_config", Context.MODE_PRIVATE);
        // Shows launch_times, the counter BaseMainActivity raises on each fresh creation; a
        // missing value shows 0.
        launchCountItem.setValue((prefs == null ? 0 : prefs.getInt("launch_times", 0)) + "");
        launchCountItem.setThinkItemClickListener(itemClickListener);
        items.add(launchCountItem);

        TextOperationItemView freshInstallVersionCodeItem = new TextOperationItemView(this, 10, "Fresh Install Version Code");
        SharedPreferences prefs1 = getSharedPreferences("framework_config", Context.MODE_PRIVATE);
        int freshInstallVersionCode = prefs1 == null ? 0 : prefs1.getInt("FreshInstallVersionCode", 0);
        freshInstallVersionCodeItem.setValue(String.valueOf(freshInstallVersionCode));
        freshInstallVersionCodeItem.setThinkItemClickListener(itemClickListener);
        items.add(freshInstallVersionCodeItem);

        this.adIdItem = new TextOperationItemView(this, 7, "Google Advertising ID");
        adIdItem.setThinkItemClickListener(itemClickListener);
        items.add(adIdItem);

        // AsyncTask.execute with a plain Runnable runs it on the shared serial background
        // executor, off the main thread; it is given this activity.
        AsyncTask.execute(new NodeOwnerHolder(this, 0));

        this.pushTokenItem = new TextOperationItemView(this, 9, "Push Instance Token");
        FirebaseMessaging fm = FirebaseMessaging.getInstance();
        // The token lookup goes to the messaging instance's executor along with a fresh completion
        // source; the listener on that source's task is bound to this activity and runs once the
        // task completes.
        TaskCompletionSource<Object> taskCompletionSource = new TaskCompletionSource<>();
        fm.f.execute(new TaskRunnable(15, fm, taskCompletionSource));
        taskCompletionSource.getTask().addOnCompleteListener(new com.unity3d.services.core.webview.b_2(this, 19));
        pushTokenItem.setThinkItemClickListener(itemClickListener);
        items.add(pushTokenItem);

        TextOperationItemView appInstallerItem = new TextOperationItemView(this, 8, "App Installer");
        String installer = this.getPackageManager().getInstallerPackageName(this.getPackageName());
        LogUtils.logValue("app installer: ", installer, LOG2);
        // The installer lookup returns null when the platform records no installer, and the row
        // then shows unknown.
        appInstallerItem.setValue(installer != null ? installer : "unknown");
        appInstallerItem.setThinkItemClickListener(itemClickListener);
        items.add(appInstallerItem);

        TorveTor infoListView = this.findViewById(R.id.tlv_infos);
        infoListView.setAdapter(new BaseListAdapter(items));
    }

    /**
     * Edits the fresh-install version code. It expects a long version_code argument, as
     * MiscInfoClickListener sets it, and prefills a single-line, digits-only field with it. OK
     * gets no listener here; instead the on-show listener is built with the dialog and the edit
     * text.
     */
    public static class UpdateVersionCodeDialogFragment extends DialogFragments.ActivityDialogFragment<MiscInfoActivity> {
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            long versionCode = this.getArguments().getLong("version_code");

            final MaterialEditText versionCodeEditText = new MaterialEditText(requireActivity());
            versionCodeEditText.setMetTextColor(getActivity().getColor(R.color.th_dialog_content_text));
            versionCodeEditText.setFloatingLabel(2);
            versionCodeEditText.setHint("Version Code");
            versionCodeEditText.setText(String.valueOf(versionCode));
            versionCodeEditText.setFloatingLabelText(null);
            versionCodeEditText.setSingleLine(true);
            // Full-width field, inset by the dialog content padding on every side.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(
                    getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_horizontal),
                    getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_vertical),
                    getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_horizontal),
                    getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_vertical)
            );

            versionCodeEditText.setLayoutParams(layoutParams);
            versionCodeEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

            DialogBuilder builder = new DialogBuilder(getActivity());
            builder.title = "Update Version Code";
            builder.view = versionCodeEditText;
            builder.setPositiveButton(R.string.ok, null);
            DialogHolder dialog = builder.create();
            dialog.setOnShowListener(new DialogShowListener(this, dialog, versionCodeEditText, 1));
            return dialog;
        }
    }

    /**
     * Offers two options, reset to 0 and increase; list order gives them positions 0 and 1 for the
     * click listener built with this fragment.
     */
    public static class LaunchCountDialogFragment extends DialogFragments.ActivityDialogFragment<MiscInfoActivity> {

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            ArrayList<DialogOption> items = new ArrayList<>();
            items.add(new DialogOption("Reset to 0"));
            items.add(new DialogOption("Increase"));

            DialogBuilder builder = new DialogBuilder(getActivity());
            builder.title = "Launch Count";
            ClickListener itemClickListener = new ClickListener(this, 2);
            builder.items = items;
            builder.itemClickListener = itemClickListener;
            return builder.create();
        }
    }
}
