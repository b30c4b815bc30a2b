/*
 * Shows a non-cancelable "how to" dialog that animates tapping through a permission screen, hosted
 * by a DialogFragmentActivity. initDialogContent copies the Message, TapOneWord and TapTwoWord
 * extras into the fragment's arguments. onCreateDialog reads them back, builds a LayerBlock from
 * the guide layout, fills in its texts and wraps it in a DialogBuilder dialog. Dismissing the
 * dialog finishes the activity.
 */
package com.welvelix.common.permissionguide.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.welvelix.common.ui.activity.DialogFragmentActivity;

import dialog.BaseDialogFragment;
import dialog.DialogBuilder;

import app.misc.DimensionUtils;

import one.drama.shorts.R;

import tasks.ResultHandler;

import widget.LayerBlock;

public class CommonAnimGuideTapAndEnableDialogActivity extends DialogFragmentActivity {
    @Override
    public final void initDialogContent() {
        String message = getIntent().getStringExtra("Message");
        String tapOneWord = getIntent().getStringExtra("TapOneWord");
        String tapTwoWord = getIntent().getStringExtra("TapTwoWord");

        CommonAnimGuideDialogFragment fragment = new CommonAnimGuideDialogFragment();

        Bundle bundle = new Bundle();
        bundle.putString("Message", message);
        bundle.putString("TapOneWord", tapOneWord);
        bundle.putString("TapTwoWord", tapTwoWord);
        fragment.setArguments(bundle);

        // With cancel disabled, back presses and outside taps do not close the dialog.
        fragment.setCancelable(false);
        fragment.showInActivity(this, "CommonAnimGuideDialogFragment");
    }

    public static class CommonAnimGuideDialogFragment extends BaseDialogFragment.ActivityBound<CommonAnimGuideTapAndEnableDialogActivity> {
        @Override
        public final void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // This relies on the arguments set in initDialogContent, which the fragment keeps when
            // it is recreated.
            BaseBundle bundle = getArguments();
            String message = bundle.getString("Message");
            String tapOneWord = bundle.getString("TapOneWord");
            String tapTwoWord = bundle.getString("TapTwoWord");

            FragmentActivity activity = getActivity();
            LayerBlock view = new LayerBlock(activity);
            LayoutInflater.from(activity).inflate(R.layout.view_permissions_guide_tap_enable, view);
            // Each child view, the screen density and the started flag are stored on the
            // LayerBlock right after inflation. That way they are in place before the task posted
            // further down runs against this view.
            view.introView = view.findViewById(R.id.v_permission_intro);
            view.grantView = view.findViewById(R.id.v_grant_permission);
            view.toggleView = view.findViewById(R.id.toggle_permission);
            view.rippleView = view.findViewById(R.id.ripple_desc_permission);
            view.handView = view.findViewById(R.id.iv_hand);
            view.density = view.getResources().getDisplayMetrics().density;
            view.started = true;

            // Html.fromHtml parses the message, so tags in the Message extra become styled text in
            // tv_desc.
            Spanned spannedMessage = Html.fromHtml(message);
            TextView descView = view.findViewById(R.id.tv_desc);
            TextView tapOneView = view.findViewById(R.id.tv_tap_one);
            TextView tapTwoView = view.findViewById(R.id.tv_tap_two);

            descView.setText(spannedMessage);
            tapOneView.setText(tapOneWord);
            tapTwoView.setText(tapTwoWord);

            // A width of -1 is MATCH_PARENT. The height is fixed at 350 dp through DimensionUtils.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, DimensionUtils.dpToPx(350.0f));
            view.setLayoutParams(layoutParams);

            // post queues the ResultHandler on the view's UI-thread message queue. It therefore
            // runs after this method has returned, not inline while the dialog is being built.
            view.post(new ResultHandler(view, 19));

            DialogBuilder builder = new DialogBuilder(getContext());
            builder.setTitle(R.string.dialog_title_how_to_do);
            builder.customView = view;
            builder.setPositiveButton(R.string.got_it, null);
            return builder.create();
        }
    }
}
