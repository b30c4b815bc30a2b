package handlers;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.telrazo.activities.VDFeedbackActivity;

import java.io.File;

import helper.FeedbackHelper;

/**
 * A tapped attachment (its File is the view's tag) opens full size in a dialog.
 */
public final class AttachmentClickHandler implements View.OnClickListener {
    public final VDFeedbackActivity activity;
    public final int id;

    public AttachmentClickHandler(VDFeedbackActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        File file = (File) v.getTag();
        ImageView imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(imageView);
        imageView.setOnClickListener(view -> dialog.dismiss());
        FeedbackHelper.getInstance(activity).loadImage(activity, Uri.fromFile(file), imageView);
        dialog.show();
    }
}
