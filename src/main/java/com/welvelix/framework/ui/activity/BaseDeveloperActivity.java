/*
 * Base for a developer screen that fills two lists. The info list holds key-value rows, stored
 * numbers and remote-config switches; the diagnostic list holds actions and toggles, followed by
 * any items a subclass adds. Most toggles take their starting state from the framework_config
 * preferences. Taps on action rows go to itemClickListener, taps on info rows go to
 * infoClickListener and toggle flips go to toggleListener, each created with this activity. Nested
 * dialog fragments change the install time, a fake country code and the user random number, and a
 * static helper shares a file through a chooser.
 */
package com.welvelix.framework.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.core.content.FileProvider;

import app.savedstate.DialogHolder;

import app.ui.click.ClickDispatcher;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.welvelix.common.ui.activity.ThemedBaseActivity;
import com.welvelix.common.ui.torvetor.TorveTor;
import com.welvelix.common.ui.view.TitleBar;

import app.lifecycle.AppLogger2;

import devtools.DeveloperHelper;

import dialog.BaseDialogFragment;
import dialog.DialogBuilder;
import dialog.DialogItem;

import app.core.ClickListener;
import app.core.DialogClickHandler2;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

import app.listeners.DeveloperOptionListener;
import app.listeners.DialogClickListener;

import mvp.Presenter;

import one.drama.shorts.R;

import config.RemoteConfig;
import remoteconfig.RemoteConfigHelper;

import strings.StringConcat;

import app.torvetor.item.BaseListAdapter;
import app.torvetor.item.KeyValueItemView;
import app.torvetor.item.TextOperationItemView;
import app.torvetor.item.TorveTorItemView;
import app.torvetor.item.ToggleItemView;

import titlebar.TitleBarConfigure;

public abstract class BaseDeveloperActivity<P extends Presenter> extends ThemedBaseActivity<P> {
    public static final int DEFAULT_ID;
    /**
     * Holds the diagnostic list adapter once onCreate has built it; it is null before that.
     */
    public BaseListAdapter diagnosticAdapter;
    /**
     * The two DeveloperOptionListener instances differ only in their second argument: 0 for
     * diagnostic action rows and 1 for info rows.
     */
    public final DeveloperOptionListener itemClickListener = new DeveloperOptionListener(this, 0);
    public final DeveloperSwitchListener toggleListener = new DeveloperSwitchListener(this);
    public final DeveloperOptionListener infoClickListener = new DeveloperOptionListener(this, 1);

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Shares an existing file as text/plain through a FileProvider URI and a system chooser; a
     * path that does not exist returns without doing anything. The authority is the package name
     * plus ".core.fileProvider", which must match a provider declared for the app, or
     * getUriForFile throws.
     */
    public static void shareFile(Context context, String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        AppLogger2 logger = DeveloperHelper.logger;
        intent.putExtra("android.intent.extra.STREAM",
                FileProvider.getUriForFile(context, context.getPackageName() + ".core.fileProvider", file));
        // A non-activity context has no task to start into, so FLAG_ACTIVITY_NEW_TASK
        // is set on both the shared intent and the chooser.
        boolean isActivity = context instanceof Activity;
        if (!isActivity) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The chooser title comes from the share string resource. Any exception from starting the
        // chooser is caught and dropped, so the caller sees no error.
        Intent chooserIntent = Intent.createChooser(intent, context.getString(R.string.share));
        if (!isActivity) {
            chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooserIntent);
        } catch (Exception e) {}
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before findViewById can find the title bar. The back button is
        // routed through ClickDispatcher with code 10, and apply() runs after both settings are
        // made.
        setContentView(R.layout.activity_developer);
        TitleBarConfigure configure = ((TitleBar) findViewById(R.id.title_bar)).getConfigure();
        configure.setTitle("Developer");
        configure.setOnBackClickListener(new ClickDispatcher(this, 10));
        configure.apply();
        // The info list is built and installed on R.id.tlv_infos before the diagnostic list below
        // is assembled.
        initInfoList();
        ArrayList list = new ArrayList<>();
        // The int after the context is each row's identifier; action rows share itemClickListener
        // and toggle rows share toggleListener.
        TorveTorItemView killAppItem = new TextOperationItemView(this, 48, "Kill App");
        DeveloperOptionListener clickListener = this.itemClickListener;
        killAppItem.setThinkItemClickListener(clickListener);
        list.add(killAppItem);
        SharedPreferences sharedPreferences;
        // Starts checked only when debug_enabled is true; null preferences or a missing key leave
        // it off.
        ToggleItemView debugLogItem = new ToggleItemView(this, 12, "Enable Debug Log",
                (sharedPreferences = getSharedPreferences("framework_config", Context.MODE_PRIVATE)) == null ? false
                : sharedPreferences.getBoolean("debug_enabled", false));
        DeveloperSwitchListener switchListener = this.toggleListener;
        debugLogItem.setToggleButtonClickListener(switchListener);
        list.add(debugLogItem);
        TorveTorItemView adsDebugItem = new TextOperationItemView(this, 45, "Ads Debug");
        adsDebugItem.setThinkItemClickListener(clickListener);
        list.add(adsDebugItem);
        SharedPreferences sharedPreferences1;
        // Checked only when a non-empty FakeRegion string is stored; null preferences, a missing
        // key and an empty string all leave it off.
        ToggleItemView fakeRegionItem = new ToggleItemView(this, 19, "Use Fake Region",
                !TextUtils.isEmpty((sharedPreferences1 = getSharedPreferences("framework_config", Context.MODE_PRIVATE)) != null
                ? sharedPreferences1.getString("FakeRegion", null) : null));
        fakeRegionItem.setComment(DeveloperHelper.getRegionInfo(this));
        fakeRegionItem.setToggleButtonClickListener(switchListener);
        list.add(fakeRegionItem);
        SharedPreferences sharedPreferences2;
        // Follows the same pattern as the debug toggle, reading use_staging_server with a false
        // default.
        ToggleItemView stagingServerItem = new ToggleItemView(this, 13, "Use Staging Server",
                (sharedPreferences2 = getSharedPreferences("framework_config", Context.MODE_PRIVATE)) != null
                ? sharedPreferences2.getBoolean("use_staging_server", false) : false);
        stagingServerItem.setToggleButtonClickListener(switchListener);
        list.add(stagingServerItem);
        TorveTorItemView clearGlideCacheItem = new TextOperationItemView(this, 22, "Clear Glide Cache");
        clearGlideCacheItem.setThinkItemClickListener(clickListener);
        list.add(clearGlideCacheItem);
        TorveTorItemView licenseDebugItem = new TextOperationItemView(this, 50, "License Debug Page");
        licenseDebugItem.setThinkItemClickListener(clickListener);
        list.add(licenseDebugItem);
        TorveTorItemView sendCrashLogItem = new TextOperationItemView(this, 51, "Send Crash Log");
        sendCrashLogItem.setThinkItemClickListener(clickListener);
        list.add(sendCrashLogItem);
        TorveTorItemView sendDebugLogItem = new TextOperationItemView(this, 52, "Send Debug Log");
        sendDebugLogItem.setThinkItemClickListener(clickListener);
        list.add(sendDebugLogItem);
        TorveTorItemView makeCrashItem = new TextOperationItemView(this, 53, "Make a Crash");
        makeCrashItem.setThinkItemClickListener(clickListener);
        list.add(makeCrashItem);
        // Subclass items go after all built-in rows, and the adapter is kept in diagnosticAdapter.
        list.addAll(getExtraDiagnosticItems());
        ((TorveTor) findViewById(R.id.tlv_diagnostic)).setAdapter(diagnosticAdapter = new BaseListAdapter(list));
    }

    /**
     * Builds the info list from top to bottom: build time, first open time, user random number,
     * two remote-config toggles, version id, flavor and misc info. It then installs the list on
     * R.id.tlv_infos. Rows given infoClickListener respond to taps; the build time and flavor rows
     * get no listener.
     */
    public final void initInfoList() {
        LinkedList list = new LinkedList<>();
        Locale locale = Locale.US;
        // Formats a fixed millisecond constant with a US-locale pattern in the device's default
        // time zone, so the shown text changes with the zone.
        String buildTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale).format(new Date(1792119748111L));
        list.add(new KeyValueItemView(this, "Build Time", buildTime));
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
        boolean defaultForceRefresh = false;
        SharedPreferences sharedPreferences = getSharedPreferences("framework_config", Context.MODE_PRIVATE);
        // A missing first_open_time gives 0, which is formatted as the epoch start in the local
        // zone rather than shown blank.
        long firstOpenTime = sharedPreferences != null ? sharedPreferences.getLong("first_open_time", 0L) : 0L;
        Date date = new Date(firstOpenTime);
        TextOperationItemView firstOpenTimeItem = new TextOperationItemView(this, 0, "First Open Time");
        firstOpenTimeItem.setValue(format.format(date));
        firstOpenTimeItem.setThinkItemClickListener(infoClickListener);
        list.add(firstOpenTimeItem);
        TextOperationItemView randomNumberItem = new TextOperationItemView(this, 4, "User Random Number");
        SharedPreferences sharedPreferences1 = getSharedPreferences("framework_config", Context.MODE_PRIVATE);
        // Shows -1 when the preferences are null or the key is absent.
        randomNumberItem.setValue(String.valueOf(sharedPreferences1 != null
                ? sharedPreferences1.getInt("user_random_number", -1) : -1));
        randomNumberItem.setThinkItemClickListener(infoClickListener);
        list.add(randomNumberItem);
        RemoteConfig.getInstance();
        // Test mode comes from RemoteConfigHelper, while force refresh below is read straight from
        // the app_remote_config preferences with a false default.
        boolean testMode = RemoteConfigHelper.isTestModeEnabled(this);
        ToggleItemView testModeItem = new ToggleItemView(this, 43, "Remote Config Test Mode", testMode);
        testModeItem.setToggleButtonClickListener(toggleListener);
        list.add(testModeItem);
        RemoteConfig.getInstance();
        SharedPreferences sharedPreferences2 = getSharedPreferences("app_remote_config", Context.MODE_PRIVATE);
        boolean forceRefresh = sharedPreferences2 != null
                ? sharedPreferences2.getBoolean("force_refresh_enabled", false) : defaultForceRefresh;
        ToggleItemView forceRefreshItem = new ToggleItemView(this, 41, "Remote Config Force Refresh", forceRefresh);
        forceRefreshItem.setToggleButtonClickListener(toggleListener);
        list.add(forceRefreshItem);
        StringBuilder builder = new StringBuilder();
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        String fetcherType;
        // The title prefix is "FRC" only when the remote config reports ready; otherwise a debug
        // line is logged and null is handed to appendAndBuild ahead of " Version ID".
        if (!remoteConfig.isReady) {
            RemoteConfig.logger.debug("getRemoteConfigFetcherType. RemoteConfigController is not ready");
            fetcherType = null;
        } else {
            fetcherType = "FRC";
        }
        String versionIdTitle = StringConcat.appendAndBuild(builder, fetcherType, " Version ID");
        TextOperationItemView versionIdItem = new TextOperationItemView(this, 6, versionIdTitle);
        versionIdItem.setValue(String.valueOf(RemoteConfig.getInstance().getVersionId()));
        versionIdItem.setThinkItemClickListener(infoClickListener);
        list.add(versionIdItem);
        TextOperationItemView flavorItem = new TextOperationItemView(this, 7, "Flavor");
        flavorItem.setValue("global");
        list.add(flavorItem);
        TorveTorItemView miscInfoItem = new TextOperationItemView(this, 8, "Misc Info");
        miscInfoItem.setThinkItemClickListener(infoClickListener);
        list.add(miscInfoItem);
        list.addAll(new ArrayList());
        ((TorveTor) findViewById(R.id.tlv_infos)).setAdapter(new BaseListAdapter(list));
    }

    /**
     * Hook for subclasses: the items returned here are appended to the diagnostic list on each
     * onCreate. The base version returns a fresh empty list.
     */
    public ArrayList getExtraDiagnosticItems() {
        return new ArrayList<>();
    }

    /**
     * Offers two install-time choices; item taps go to a ClickListener built with this fragment
     * and code 1.
     */
    public static class ChangeInstallTimeDialog extends BaseDialogFragment.TypedDialogFragment<BaseDeveloperActivity<?>> {
        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            final ArrayList<DialogItem> list = new ArrayList<DialogItem>();
            list.add(new DialogItem("Reset to Show Ads"));
            list.add(new DialogItem("Set to Current"));
            final DialogBuilder dialogBuilder = new DialogBuilder(this.getActivity());
            dialogBuilder.title = "Change Install Time";
            final ClickListener clickListener = new ClickListener(this, 1);
            dialogBuilder.items = list;
            dialogBuilder.itemClickListener = clickListener;
            return dialogBuilder.create();
        }
    }

    /**
     * Asks for a country code in a themed text field. The field is stored on the fragment, and the
     * ClickDispatcher attached in onResume is given the fragment itself.
     */
    public static class FakeRegionDialog extends BaseDialogFragment.TypedDialogFragment<BaseDeveloperActivity<?>> {
        public MaterialEditText countryCodeEditText;

        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            // With no context no views can be made, so the base fragment's fallback dialog is
            // returned instead.
            if (this.getContext() == null) {
                return this.onCreateDialogFallback();
            }
            (this.countryCodeEditText = new MaterialEditText(this.getContext())).setMetTextColor(this.getContext().getColor(R.color.th_dialog_content_text));
            this.countryCodeEditText.setHintTextColor(this.getContext().getColor(R.color.th_dialog_content_text));
            this.countryCodeEditText.setFloatingLabel(2);
            this.countryCodeEditText.setHint("Country Code");
            this.countryCodeEditText.setFloatingLabelText(null);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.setMargins(
                this.getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_horizontal),
                this.getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_vertical),
                this.getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_horizontal),
                this.getResources().getDimensionPixelSize(R.dimen.th_dialog_content_padding_vertical));
            this.countryCodeEditText.setLayoutParams(layoutParams);
            final DialogBuilder dialogBuilder = new DialogBuilder(this.getActivity());
            dialogBuilder.title = "Fake Region";
            dialogBuilder.contentView = this.countryCodeEditText;
            // This listener is set at build time, but onResume later puts its own click listener
            // on the same button view.
            dialogBuilder.setPositiveButton(R.string.ok, new DialogClickListener(0));
            return dialogBuilder.create();
        }

        /**
         * Runs on every resume, after the dialog exists, so the button can be looked up; -1 is
         * DialogInterface.BUTTON_POSITIVE, and taps then go to ClickDispatcher code 11. The cast
         * relies on create() returning a DialogHolder.
         */
        @Override
        public final void onResume() {
            super.onResume();
            ((DialogHolder) this.getDialog()).getButton(-1).setOnClickListener(new ClickDispatcher(this, 11));
        }
    }

    /**
     * Picks a user random number from 0 to 99, starting at the "currentNumber" argument; Save
     * hands the picker to DialogClickHandler2 with code 3.
     */
    public static class RandomNumberDialog extends BaseDialogFragment.TypedDialogFragment<BaseDeveloperActivity<?>> {
        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            // Needs both an activity and arguments; if either is missing, the fallback dialog is
            // returned.
            if (this.getActivity() != null && this.getArguments() != null) {
                final FrameLayout frameLayout = new FrameLayout(this.getActivity());
                final NumberPicker numberPicker = new NumberPicker(this.getActivity());
                numberPicker.setMaxValue(99);
                numberPicker.setMinValue(0);
                numberPicker.setWrapSelectorWheel(false);
                // Wrapping is turned off before setValue, so an out-of-range start is clamped: a
                // stored -1 opens at 0, and a missing key reads as 0.
                numberPicker.setValue(this.getArguments().getInt("currentNumber"));
                final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                // Gravity 1 is CENTER_HORIZONTAL, which centers the wrap-sized picker in the
                // frame.
                layoutParams.gravity = 1;
                numberPicker.setLayoutParams(layoutParams);
                frameLayout.addView(numberPicker);
                final DialogBuilder dialogBuilder = new DialogBuilder(this.getActivity());
                dialogBuilder.title = "User Random Number";
                dialogBuilder.contentView = frameLayout;
                dialogBuilder.setNegativeButton(R.string.cancel, null);
                dialogBuilder.setPositiveButton(R.string.save, new DialogClickHandler2(3, this, numberPicker));
                return dialogBuilder.create();
            }
            return this.onCreateDialogFallback();
        }
    }
}
