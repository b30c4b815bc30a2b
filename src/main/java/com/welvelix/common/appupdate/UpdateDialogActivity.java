/*
 * Opens the update dialog from an intent. onCreate reads the LatestVersionInfo parcelable, hands
 * it to a fresh UpdateDialogFragment as an argument and shows it, and the fragment finishes the
 * hosting activity once it is dismissed.
 */
package com.welvelix.common.appupdate;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.LinearLayout;

import binding.ActivityBinding;

import app.ui.click.ClickDispatcher;

import com.welvelix.common.appupdate.model.LatestVersionInfo;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

public class UpdateDialogActivity extends ThemedBaseActivity<ActivityBinding> {
    public static class UpdateDialogFragment extends app.update.UpdateDialogFragment {
        @Override
        public final void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    public static final int NO_FLAGS = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout layout = new LinearLayout(this);
        layout.setOnClickListener(new ClickDispatcher(this, 21));
        setContentView(layout);

        // A missing "version_info" extra yields null, and that null is still put into the
        // arguments as is.
        LatestVersionInfo versionInfo = getIntent().getParcelableExtra("version_info");

        UpdateDialogFragment fragment = new UpdateDialogFragment();
        Bundle bundle = new Bundle();
        // The argument key "versionInfo" differs from the intent key, and it has to match the key
        // the fragment side reads.
        bundle.putParcelable("versionInfo", versionInfo);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "UpdateDialogFragmentInDialogActivity");
    }
}
