/*
 * Base for the feedback screens. onCreate requires an initialized FeedbackController and registers
 * the permission helper, which onDestroy unregisters. pickImages launches either the system photo
 * picker or a GET_CONTENT chooser, both under request code 28. onActivityResult appends up to four
 * picked URIs to selectedImages and passes the list to the subclass's showImages. onSubmitResult
 * closes the progress dialog and reports the outcome with a toast.
 */
package com.welvelix.feedback.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import contract.IFeedbackPresenter;
import contract.IFeedbackView;

import app.permission.RuntimePermissionRequester;
import feedbackcore.FeedbackController;
import app.callbacks.ForwardingAdapter;
import app.lifecycle.AppLogger2;

import com.welvelix.common.ui.activity.ThemedBaseActivity;

import java.util.ArrayList;

import dialogutil.DialogUtils;

import uicommon.ProgressDialogs;

import one.drama.shorts.R;

public abstract class BaseFeedbackActivity extends ThemedBaseActivity<IFeedbackPresenter> implements IFeedbackView {

    public static final AppLogger2 LOG = new AppLogger2("BaseFeedbackActivity");

    /**
     * Shared across picks and capped at four by onActivityResult; it is not cleared here, so
     * repeated picks accumulate.
     */
    public final ArrayList<Uri> selectedImages = new ArrayList<>();
    /**
     * Its receiver is registered in onCreate and unregistered in onDestroy, so those two calls
     * must stay paired.
     */
    public final RuntimePermissionRequester permissionHelper = new RuntimePermissionRequester(this, R.string.feedback);

    public abstract void showImages(ArrayList<Uri> arrayList);

    @Override
    public void onSubmitResult(boolean success) {
        int dialogState = DialogUtils.state;
        // The progress dialog is found by its tag; if none is showing, only the toast and, on
        // success, finish happen.
        DialogFragment progressDialog = (DialogFragment) getSupportFragmentManager().findFragmentByTag("feedback_progress_dialog");
        if (progressDialog != null) {
            // ProgressFragment instances close through their dismissHelper. Any other dialog is
            // dismissed directly, and an exception from that is ignored.
            if (progressDialog instanceof ProgressDialogs.ProgressFragment) {
                ((ProgressDialogs.ProgressFragment) progressDialog).dismissHelper.dismiss(this);
            } else {
                try {
                    progressDialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        }
        if (success) {
            Toast.makeText(this, getString(R.string.toast_success_to_feedback), Toast.LENGTH_LONG).show();
            // Success closes the screen after the toast; failure keeps the form open.
            finish();
            return;
        }
        Toast.makeText(this, getString(R.string.toast_fail_to_feedback), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 28 is the image pick launched by pickImages, and it is consumed here
        // without calling super.
        if (requestCode == 28) {
            if (resultCode == -1) {
                ClipData cutClip = data.getClipData();
                ArrayList<Uri> imageList = selectedImages;
                if (cutClip != null) {
                    // Multiple selections arrive as ClipData, and each item is added while fewer
                    // than four are stored. Example: with three stored and two picked, the first
                    // is added and shown and the second is dropped.
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        Uri fileUri = data.getClipData().getItemAt(i).getUri();
                        if (imageList.size() < 4) {
                            imageList.add(fileUri);
                            showImages(imageList);
                        }
                    }
                } else if (data.getData() != null) {
                    // A single selection arrives as the intent's data URI under the same limit.
                    Uri fileUri2 = data.getData();
                    if (imageList.size() < 4) {
                        imageList.add(fileUri2);
                        showImages(imageList);
                    }
                }
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails fast when the controller was not initialized, before subclasses set their content
        // view.
        if (!FeedbackController.getInstance(this).initialized) {
            throw new IllegalStateException("FeedbackController is not init");
        }
        permissionHelper.registerReceiver2();
    }

    @Override
    public final void onDestroy() {
        permissionHelper.unregisterReceiver2();
        super.onDestroy();
    }

    public final void pickImages() {
        String storagePermission = "android.permission.READ_EXTERNAL_STORAGE";
        String[] permissions = {storagePermission};
        // On API 30 and above the system photo picker is used with a limit of four and no storage
        // permission request.
        if (Build.VERSION.SDK_INT >= 30) {
            Intent launcherIntent = new Intent("android.provider.action.PICK_IMAGES");
            launcherIntent.putExtra("android.provider.extra.PICK_IMAGES_MAX", 4);
            try {
                startActivityForResult(launcherIntent, 28);
            } catch (ActivityNotFoundException e) {
                LOG.error("Activity not found when choosing lock screen", e);
            }
        } else if (!permissionHelper.hasAllPermissions(permissions)) {
            // Without the read permission, the permission is requested first and no picker opens
            // in this call.
            permissionHelper.requestPermissions(permissions, new ForwardingAdapter(this, 4));
        } else {
            // With the permission, GET_CONTENT asks for openable images and allows multiple
            // selection; onActivityResult enforces the four-image limit.
            Intent contentIntent = new Intent("android.intent.action.GET_CONTENT");
            contentIntent.setType("image/*");
            contentIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
            contentIntent.addCategory("android.intent.category.OPENABLE");
            try {
                startActivityForResult(contentIntent, 28);
            } catch (ActivityNotFoundException e) {
                LOG.error("Activity not found when choosing lock screen", e);
            }
        }
    }
}
