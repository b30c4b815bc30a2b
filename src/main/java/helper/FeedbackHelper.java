package helper;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Shared parts of the feedback screen: the attached image files and their thumbnails.
 */
public final class FeedbackHelper {
    private static volatile FeedbackHelper instance;
    public final Context context;
    public final ArrayList<File> attachments = new ArrayList<>();

    private FeedbackHelper(Context context) {
        this.context = context;
    }

    public static FeedbackHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (FeedbackHelper.class) {
                if (instance == null) {
                    instance = new FeedbackHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void loadImage(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }
}
