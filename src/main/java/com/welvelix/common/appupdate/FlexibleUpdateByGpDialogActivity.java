/*
 * Hosts a single update prompt inside an otherwise empty activity, so the prompt can be opened
 * with an intent. onCreate sets a blank LinearLayout as content and shows the nested fragment. The
 * fragment inflates its own layout and wires its two buttons to RetryOrDismissListener with codes
 * 0 and 1. Dismissing the fragment finishes the hosting activity.
 */
package com.welvelix.common.appupdate;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import binding.ActivityBinding;

import app.ui.click.ClickDispatcher;

import com.welvelix.common.ui.activity.ThemedBaseActivity;

import dialog.BaseDialogFragment;

import one.drama.shorts.R;

import app.update.RetryOrDismissListener;

public class FlexibleUpdateByGpDialogActivity extends ThemedBaseActivity<ActivityBinding> {
    public static class FlexibleUpdateByGpDialogFragment extends BaseDialogFragment.ActivityBound<FlexibleUpdateByGpDialogActivity> {
        @Override
        public final void onDismiss(DialogInterface dialog) {
            Activity activity = getActivity();
            // The isFinishing check avoids a second finish when the activity is already closing.
            // The activity is finished before super.onDismiss runs, not after.
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
            super.onDismiss(dialog);
        }
        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View layout = inflater.inflate(R.layout.dialog_update_by_gp_flexible, container, false);
            layout.findViewById(R.id.btn_ok).setOnClickListener(new RetryOrDismissListener(this, 0));
            layout.findViewById(R.id.btn_cancel).setOnClickListener(new RetryOrDismissListener(this, 1));
            return layout;
        }
    }

    public static final int NO_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout layout = new LinearLayout(this);
        layout.setOnClickListener(new ClickDispatcher(this, 20));
        setContentView(layout);

        FlexibleUpdateByGpDialogFragment fragment = new FlexibleUpdateByGpDialogFragment();
        fragment.showInActivity(this, "UpdateByGpFlexibleDialogFragment");
    }
}
