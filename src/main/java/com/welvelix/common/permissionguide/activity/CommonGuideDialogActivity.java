/*
 * Shows a bottom guide panel explaining how to grant a permission or setting, with its message
 * chosen from intent extras. A non-negative SayWhat code picks a preset string resource, often
 * formatted with the app name, and some codes add a default detail layout. A negative code falls
 * back to a free-text Message extra, and the activity closes at once when that is empty.
 * showDelayed posts the launch half a second later. The activity fades in and exits without
 * animation.
 */
package com.welvelix.common.permissionguide.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.ads.mediation.DispatchRunnable;

import back.BackCallback;

import binding.ActivityBinding;

import app.bridge.DelegateHolder;

import com.telrazo.application.MainApplication;
import com.welvelix.common.permissionguide.view.CommonGuideBottomDialogView;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import app.dispatch5.DispatchTask;

import app.misc.DispatchHolder;

import one.drama.shorts.R;

public class CommonGuideDialogActivity extends ThemedBaseActivity<ActivityBinding> {
    public static final int NO_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.guide_dialog_fade_in, 0);
        setContentView(R.layout.activity_common_guide_dialog);

        // The primary button runs a DispatchRunnable built with this activity. The panel is looked
        // up in the layout, so setContentView must come first.
        CommonGuideBottomDialogView dialogView = findViewById(R.id.v_common_guide_bottom_dialog);
        dialogView.setOnPrimaryButtonClicked(new DispatchRunnable(this, 20));

        Intent intent = getIntent();
        // -1 is the default for both extras. A SayWhat below zero selects the free-text path, and
        // LayoutResId -1 is what showDelayed always passes.
        int sayWhat = intent.getIntExtra("SayWhat", -1);
        int layoutResId = intent.getIntExtra("LayoutResId", -1);

        if (sayWhat < 0) {
            String message = intent.getStringExtra("Message");
            if (TextUtils.isEmpty(message)) {
                // finish does not stop onCreate, so the back callback below is still registered
                // before the activity goes away.
                finish();
            } else {
                View detailView = dialogView.c(layoutResId);
                dialogView.b(detailView, message);
            }
        } else {
            // The app name is fetched once through the application object behind DelegateHolder.
            // It is the format argument for most of the messages below.
            String string = ((MainApplication) ((DispatchHolder) DelegateHolder.getInstance().getRequiredDelegate().value).delegate).getString(R.string.app_name);
            View detailView = dialogView.c(layoutResId);
            String message;
            // Each code maps to one string resource, and several codes share a message. For
            // example, 20 and 21 share one text, and 16, 129, 1, 3 and 18 all use the
            // find-and-enable text with the app name.
            switch (sayWhat) {
                case 129:
                case 16: {
                    message = dialogView.a(R.string.dialog_msg_find_and_enable, string);
                    // Only cases 16, 129, 18, 1, 3 and 39 supply a default detail view, and only
                    // when the one from LayoutResId is null. Every other case passes detailView on
                    // as it is, possibly null.
                    if (detailView == null) {
                        detailView = LayoutInflater.from(dialogView.getContext()).inflate(R.layout.view_find_app_and_enable_guide, null);
                    }
                    break;
                }
                case 19: {
                    message = dialogView.a(R.string.dialog_msg_huawei_how_to_enable_camera);
                    break;
                }
                case 49: {
                    message = dialogView.a(R.string.dialog_msg_oppo_how_to_enable_auto_start, string);
                    break;
                }
                case 2: {
                    // Some messages take another resource as their argument instead of the app
                    // name. Here the autostart label is nested into the how-to text.
                    message = dialogView.a(R.string.dialog_msg_how_to_enable_auto_start, dialogView.a(R.string.autostart));
                    break;
                }
                case 34: {
                    message = dialogView.a(R.string.dialog_msg_miui_how_to_allow_enable_permission, dialogView.a(R.string.permission_item_background_start));
                    break;
                }
                case 50: {
                    message = dialogView.a(R.string.dialog_msg_oppo_how_to_enable_call, string);
                    break;
                }
                case 32: {
                    message = dialogView.a(R.string.dialog_msg_miui_how_to_allow_float_window);
                    break;
                }
                case 80: {
                    message = dialogView.a(R.string.dialog_msg_samsung_s8_how_to_enable_background_running, string);
                    break;
                }
                case 128: {
                    message = dialogView.a(R.string.dialog_msg_oneplus_how_to_allow_background_running, string);
                    break;
                }
                case 18: {
                    message = dialogView.a(R.string.dialog_msg_find_and_enable, string);
                    if (detailView == null) {
                        detailView = LayoutInflater.from(dialogView.getContext()).inflate(R.layout.view_find_app_and_enable_guide, null);
                    }
                    break;
                }
                case 21:
                case 20: {
                    message = dialogView.a(R.string.dialog_msg_huawei_how_to_allow_background_running_and_auto_start, string);
                    break;
                }
                case 48: {
                    message = dialogView.a(R.string.dialog_msg_oppo_how_to_allow_float_window, string);
                    break;
                }
                case 38: {
                    message = dialogView.a(R.string.dialog_msg_miui_how_to_allow_enable_permission, dialogView.a(R.string.permission_item_notification_in_lock));
                    break;
                }
                case 66: {
                    message = dialogView.a(R.string.dialog_msg_vivo_how_to_allow_float_window_on_lock_screen, string);
                    break;
                }
                case 4: {
                    message = dialogView.a(R.string.dialog_msg_single_option_enable);
                    break;
                }
                case 36: {
                    message = dialogView.a(R.string.dialog_msg_find_and_enable, dialogView.a(R.string.floating_notification));
                    break;
                }
                case 1: {
                    message = dialogView.a(R.string.dialog_msg_find_and_enable, string);
                    if (detailView == null) {
                        detailView = LayoutInflater.from(dialogView.getContext()).inflate(R.layout.view_find_app_and_enable_guide, null);
                    }
                    break;
                }
                case 3: {
                    message = dialogView.a(R.string.dialog_msg_find_and_enable, string);
                    if (detailView == null) {
                        detailView = LayoutInflater.from(dialogView.getContext()).inflate(R.layout.view_find_app_and_enable_guide, null);
                    }
                    break;
                }
                case 33: {
                    message = dialogView.a(R.string.dialog_msg_miui_how_to_allow_float_window_on_lock_screen);
                    break;
                }
                case 35: {
                    message = dialogView.a(R.string.dialog_msg_miui_how_to_allow_enable_permission, dialogView.a(R.string.create_shortcut));
                    break;
                }
                case 0: {
                    message = dialogView.a(R.string.th_dialog_msg_bind_notification, string);
                    break;
                }
                case 65: {
                    message = dialogView.a(R.string.dialog_msg_vivo_how_to_enable_auto_start, string);
                    break;
                }
                case 81: {
                    message = dialogView.a(R.string.dialog_msg_samsung_other_how_to_enable_background_running, string);
                    break;
                }
                case 17: {
                    message = dialogView.a(R.string.dialog_msg_find_and_disable, string);
                    break;
                }
                case 37: {
                    // Two nested labels fill the two placeholders of the tap-and-tap message, in
                    // order.
                    message = dialogView.a(R.string.dialog_msg_tap_and_tap, dialogView.a(R.string.power_strategy), dialogView.a(R.string.no_limit));
                    break;
                }
                case 39: {
                    message = dialogView.a(R.string.dialog_msg_miui_how_to_ignore_battery_optimization);
                    if (detailView == null) {
                        detailView = LayoutInflater.from(dialogView.getContext()).inflate(R.layout.view_miui_ignore_battery_guide, null);
                    }
                    break;
                }
                case 64: {
                    message = dialogView.a(R.string.dialog_msg_vivo_how_to_allow_float_window, string);
                    break;
                }
                // An unknown code gives an empty message. Unlike the free-text branch, the
                // activity does not finish here, and the panel is still filled with the empty
                // text.
                default: {
                    message = "";
                }
            }
            dialogView.b(detailView, message);
        }

        // The callback is tied to this activity's lifecycle and starts enabled, so back presses go
        // to BackCallback instead of the default handling.
        getOnBackPressedDispatcher().addCallback(this, new BackCallback(true, 1));
    }

    @Override
    public final void finish() {
        super.finish();
        // This replaces the exit transition with none, while entry uses the fade-in set in
        // onCreate.
        overridePendingTransition(0, 0);
    }

    /**
     * Builds the launch intent with the given code and no custom layout. It then posts a
     * DispatchTask, carrying the caller and the intent, to the main looper 500 ms later. The
     * method returns at once, and the task runs on the main thread after the delay.
     */
    public static void showDelayed(PermissionRequestAutoCloseActivity activity, int sayWhat) {
        Intent intent = new Intent(activity, CommonGuideDialogActivity.class);
        intent.putExtra("SayWhat", sayWhat);
        intent.putExtra("LayoutResId", -1);
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(3, activity, intent), 500L);
    }
}
