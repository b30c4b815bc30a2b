/*
 * Hosts a non-cancelable guide dialog in its own activity: initDialogContent shows the nested
 * fragment, and its onCreateDialog builds a dialog from a custom title layout, an HTML message
 * made of two string resources, and one positive button. Each dialog creation loads two slide
 * animations. The fragment posts an auto-dismiss task on guideView when it starts and removes it
 * when it stops. Dismissing the dialog finishes the host activity, so the activity lasts only as
 * long as the dialog.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import appcontext.AppContextHolder;
import app.ads4.TaggedHolder;
import app.bridge.DelegateHolder;

import com.telrazo.application.MainApplication;
import com.welvelix.common.ui.activity.DialogFragmentActivity;

import callbacks.ItemSelectCallback;

import mvp.Presenter;

import dialog.BaseDialogFragment;
import ui.DialogBuilder;

import one.drama.shorts.R;

public class MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity extends DialogFragmentActivity<Presenter> {
    public static class MiuiAntiKilledGuideDialogFragment extends BaseDialogFragment.HostedDialogFragment<MiuiOldAndHuaweiNewAntiKilledGuideDialogActivity> {

        /**
         * Must be assigned before onStart, because onStart and onStop call methods on it directly.
         */
        public View guideView;
        public ImageView iconView;
        public Animation slideDownAnimation;
        public Animation slideUpAnimation;
        /**
         * Created once per fragment, so onStart can post this instance and onStop can remove the
         * same instance.
         */
        public final AutoDismissDialogTask autoDismissTask = new AutoDismissDialogTask(this);

        @Override
        public final Dialog onCreateDialog(Bundle bundle) {
            // The delegate supplies both the application that the app name is read from and the
            // argument for the title binder.
            TaggedHolder context = DelegateHolder.getInstance().getRequiredDelegate();
            // Joined with <br> so that Html.fromHtml shows the two parts on separate lines. The
            // second part takes the app name, which is read through casts that throw
            // ClassCastException if the holder or the application has another type.
            String miuiHowToAntiKilledMsg = getString(R.string.dialog_msg_miui_how_to_anti_killed_1)
                    + "<br>" + getString(
                            R.string.dialog_msg_miui_how_to_anti_killed_2,
                            ((MainApplication) ((AppContextHolder) context.contextHolder).application).getString(R.string.app_name));

            // Loaded again on each onCreateDialog, replacing the instances from any earlier call.
            slideDownAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.miui_anti_killed_slide_down);

            slideUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.miui_anti_killed_slide_up);

            DialogBuilder builder = new DialogBuilder(getContext());
            builder.customTitleLayoutId = R.layout.dialog_title_anti_killed_miui;
            builder.customTitleBinder = new ItemSelectCallback(this, context);
            builder.titleStyle = 2;
            builder.setTitle(R.string.dialog_title_how_to_anti_killed);
            builder.message = Html.fromHtml(miuiHowToAntiKilledMsg);
            builder.setPositiveButton(R.string.got_it, null);
            return builder.create();
        }

        @Override
        public final void onDismiss(DialogInterface dialogInterface) {
            super.onDismiss(dialogInterface);
            // getActivity returns null once the fragment is detached, hence the check before
            // finishing.
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }

        @Override
        public final void onStart() {
            super.onStart();
            // Posted 2000 ms after each start. Because onStop removes it, a stop before the delay
            // ends cancels it, and the next start posts it again.
            guideView.postDelayed(autoDismissTask, 2000);
        }

        @Override
        public final void onStop() {
            // Stops any animation that is still running on the view before the fragment stops.
            guideView.clearAnimation();
            guideView.removeCallbacks(autoDismissTask);
            super.onStop();
        }
    }

    @Override
    public final void initDialogContent() {
        MiuiAntiKilledGuideDialogFragment newInstance = new MiuiAntiKilledGuideDialogFragment();
        // Not cancelable, so back presses and taps outside do not close the dialog. Dismissal then
        // finishes this activity through onDismiss.
        newInstance.setCancelable(false);
        newInstance.show(this, "HowToDoDialogFragment");
    }
}
