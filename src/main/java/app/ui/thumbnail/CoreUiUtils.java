/*
 * Shared UI helpers for the drama screens. loadThumbnail and loadThumbnailWithPlaceholder build
 * rounded, optionally bordered Glide requests through buildThumbnailOptions, fall back to a
 * placeholder when the model is null or loading fails, and log failures through
 * ThumbnailErrorLogger via the shared logger. Other helpers size grid columns from the screen
 * width, wrap text in a gradient span, set a text view to wrap its content, and show a delete
 * confirmation dialog whose result comes back through the fragment result API.
 */
package app.ui.thumbnail;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;

import app.lifecycle.AppLogger2;

import app.misc.AppConstants;
import app.misc.DimensionUtils;

import bitmap.CornerRadius;
import bitmap.ImageLoadConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.welvelix.common.ui.view.AspectRatioImageView;

import request.RequestOptions;

import one.drama.shorts.R;

import app.model.DramaItem;
import drama.ThumbnailRequest;

import alrolix.DeleteConfirmDialogFragment;

public abstract class CoreUiUtils {

    /**
     * Shared with ThumbnailErrorLogger and ThumbnailFallbackListener, so their errors appear under
     * this tag.
     */
    public static final AppLogger2 logger = new AppLogger2("DramaCoreUiUtils");

    // 将字符串的首个字符转为大写，其余字符转为小写
    public static String capitalizeFirst(String str) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        // Lowercasing comes first, so "hELLO" becomes "hello" and then "Hello".
        str = str.toLowerCase();
        String ret = String.valueOf(str.charAt(0)).toUpperCase();
        if (str.length() == 1) {
            return ret;
        }

        return ret + str.substring(1);
    }

    /**
     * Both branches round the corners by radiusDp converted to pixels. Only the border branch also
     * strokes a 1dp outline.
     */
    @NonNull
    public static RequestOptions buildThumbnailOptions(Context context, boolean needBorder, int radiusDp) {
        if (needBorder) {
            RoundedStrokeTransformation transformation =
                    new RoundedStrokeTransformation(
                            DimensionUtils.dpToPx(radiusDp),
                            DimensionUtils.dpToPx(1.0F),
                            context.getColor(R.color.thumbnail_border_color));
            return (RequestOptions) new RequestOptions().I(new ImageLoadConfig(), transformation);
        }
        return (RequestOptions) new RequestOptions().I(new ImageLoadConfig(), new CornerRadius(DimensionUtils.dpToPx(radiusDp)));
    }

    // 为TextView设置动态内容。此方法有副作用，会修改TextView的LayoutParams
    public static void setAutoWidthText(@NonNull final TextView view, String content) {
        // 宽度设为WRAP_CONTENT
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // WRAP_CONTENT lets the view resize to the new text instead of keeping an earlier fixed
        // width.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(params);

        view.setText(content);

        // The runnable is posted, so it runs on the UI thread after this method returns rather
        // than during it.
        view.post(new TextWidthRunnable(view, 0));
    }

    /**
     * 计算 RecyclerView 的 spanCount：屏幕宽度(dp) / drama 卡片宽度(dp)
     */
    public static int computeSpanCount(Context context) {
        float screenWidthInPx = AppConstants.getScreenSize(context).x;
        float density = Resources.getSystem().getDisplayMetrics().density;
        float screenWidthInDp = screenWidthInPx / density;
        logger.debug("dramaCoverSize: ".concat("Small"));
        // This width only appears in the log. The span count uses the vertical width alone.
        int widthHorizontal = 163;
        int widthVertical = 110;
        float ratio = screenWidthInDp / widthVertical;
        logger.debug(String.format(
                "screenWidthInDp: %f, widthHorizontal: %d, widthVertical: %d, ratio: %f",
                screenWidthInDp, widthHorizontal, widthVertical, ratio
        ));
        // The cast truncates. For example, 1080 px at density 2.75 gives about 392.7 dp, divided
        // by 110 gives 3.57, and the result is 3 columns. A 600 px screen at density 2 gives 300
        // dp and 2.72, so 2 columns.
        int spanCount = (int) ratio;
        logger.debug(String.format("spanCount: %d", spanCount));
        return Math.max(spanCount, 2); // 至少要显示两列
    }

    @NonNull
    public static SpannableString createGradientText(int width, String text, String startColor, String endColor) {
        SpannableString spannableString = new SpannableString(text);
        TextPaint textPaint = new TextPaint();
        // The width argument is used as the text size, and only for measuring the font.
        textPaint.setTextSize(width);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        float height = fontMetrics.descent - fontMetrics.ascent; // This may vary depending on the font used
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        int[] colors = {Color.parseColor(startColor), Color.parseColor(endColor)};

        // The gradient length equals the font's ascent-to-descent height, not the text width.
        // Beyond that length the end colour is held.
        spannableString.setSpan(new GradientSpan(colors, height, 0),
                0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 加载 drama 封面，item 为空时只显示占位图
     */
    public static void loadThumbnail(Context context, ImageView target, DramaItem item) {
        ThumbnailRequest request = null;
        if (item != null) {
            // A null item leaves request null, so the placeholder itself becomes the loaded model.
            request = new ThumbnailRequest(item, 2);
        }
        boolean needBorder = true;
        loadThumbnailWithPlaceholder(context, target, request, R.drawable.dr_thumbnail_placeholder, needBorder);
    }

    public static void loadThumbnailWithPlaceholder(
            Context context, ImageView target, ThumbnailRequest request, int placeholder, boolean needBorder) {
        // 带圆角的占位图
        if (placeholder == 0) {
            // A resource id of 0 means no placeholder was given, so the default rounded one is
            // used.
            placeholder = R.drawable.drama_thumbnail_placeholder;
        }
        int radiusDp = 8;

        RequestOptions options = buildThumbnailOptions(context, needBorder, radiusDp);

        // The placeholder goes through the same options, so it gets the same corners and border.
        // It serves both as the thumbnail shown while loading and as the error image.
        RequestBuilder placeholderRequest = Glide.with(context).load(placeholder).apply(options);

        RequestBuilder model;
        if (request == null) {
            model = Glide.with(context).load((Object) Integer.valueOf(placeholder));
        } else {
            // The chain below loads at HIGH priority and logs failures through
            // ThumbnailErrorLogger.
            model = Glide.with(context).load((Object) request);
        }

        ((RequestBuilder) model
                .apply(options)
                .thumbnail(placeholderRequest)
                .error(placeholderRequest)
                .priority(Priority.HIGH))
                .listener(new ThumbnailErrorLogger())
                .into(target);
    }

    // type 为 1 时宽高比 16:9，否则 3:4
    public static void setAspectRatio(AspectRatioImageView imageView, int type) {
        if (type == 1) {
            imageView.b = 16;
            imageView.c = 9;
        } else {
            imageView.b = 3;
            imageView.c = 4;
        }
    }

    public static void showDeleteConfirmDialog(FragmentActivity activity, String title, String content, FragmentResultListener listener) {
        // Only the button labels are read from this context.
        Context context = activity.getApplicationContext();
        Fragment fragment = new DeleteConfirmDialogFragment();
        String cancelText = context.getString(R.string.cancel);
        String deleteText = context.getString(R.string.delete);
        Bundle bundle = new Bundle();
        bundle.putString("args_title", title);
        bundle.putString("args_content", content);
        bundle.putString("args_negative_button_text", cancelText);
        bundle.putString("args_positive_button_text", deleteText);
        fragment.setArguments(bundle);
        // The fragment is added by tag alone, with no container view.
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(
                fragment, "DeleteDownloadingTaskDialogFragment");
        fragmentTransaction.commit();
        // Commit only schedules the transaction, so registering here still comes before the
        // fragment exists. The activity as lifecycle owner means results arrive only while it is
        // started, and registering the same key again replaces the earlier listener.
        activity.getSupportFragmentManager().setFragmentResultListener(
                "request_key_delete_confirmation", activity, listener);
    }
}
