/*
 * Builds the update prompt from the LatestVersionInfo passed in its arguments under "versionInfo":
 * title, Update, not-now and skip buttons, an optional banner image and a list of description
 * lines. The banner is loaded by BitmapLoader on a worker thread, which posts BitmapDisplayTask or
 * a failure runnable back to the main thread through a PlaybackComponent built with this fragment.
 * Layout depends on isLargeScreen(): on short screens the banner is hidden and the buttons are
 * pinned to the bottom, and onConfigurationChanged reapplies both when the screen size changes.
 */
package app.update;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.view.TaggedHolder;
import app.dialogs.DialogBuilder;
import app.dispatch4.DispatchRunnable;
import app.feedback.ContentAdapter;
import app.feedback.MultiClickListener;
import app.fragments.BaseDialogFragment;
import app.lifecycle.AppLogger2;
import app.misc.AppConstants;
import app.misc.DimensionUtils;
import app.playback.PlaybackComponent;

import com.welvelix.common.appupdate.model.LatestVersionInfo;
import com.welvelix.common.ui.view.AspectRatioImageView;

import java.io.File;

import one.drama.shorts.R;

public class UpdateDialogFragment extends BaseDialogFragment {
    /**
     * Kept as a field so UpdateDialogShowListener can click it when the update is blocking.
     */
    public Button positiveButton;

    public TextView titleView;
    public RecyclerView recyclerView;
    /**
     * Null until onCreateDialog builds the view; onConfigurationChanged checks it before touching
     * layout rules.
     */
    public View buttonsLayout;
    public AspectRatioImageView imageView;

    public UpdateDialogFragment() {
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Both views stay null when the dialog fell back to emptyDialog(), and
        // updateLayoutForScreen would throw on them.
        if (buttonsLayout != null && recyclerView != null) {
            updateLayoutForScreen();
        }

        // Show the top image only on large screens
        if (imageView != null) {
            if (!isLargeScreen()) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        View view = null;
        if (bundle != null && getActivity() != null) {
            // Without this parcelable no view is built and an empty dialog is returned below.
            final LatestVersionInfo latestVersionInfo = bundle.getParcelable("versionInfo");
            if (latestVersionInfo != null) {
                view = View.inflate(getActivity(), R.layout.dialog_update, null);

                positiveButton = view.findViewById(R.id.btn_positive);

                // getClass() throws NullPointerException if UpdateController has no appInfo, so
                // the controller must be set up before the dialog is created.
                UpdateController.getInstance().appInfo.getClass();
                positiveButton.setText(R.string.update);
                positiveButton.setTextColor(UpdateController.getInstance().appInfo.primaryColor);
                UpdateController.getInstance().appInfo.getClass();
                // This is the listener UpdateDialogShowListener triggers through performClick when
                // isBlocking is set.
                positiveButton.setOnClickListener(new MultiClickListener(10, this, latestVersionInfo));

                // not now
                TextView notNowTextView = view.findViewById(R.id.btn_not_now);
                notNowTextView.setOnClickListener(new UpdateDialogButtonListener(this, 0));

                // skip button
                TextView skipTextView = view.findViewById(R.id.btn_skip);
                skipTextView.setOnClickListener(new UpdateDialogButtonListener(this, 1));
                // isSilent holds ForceUpdateEnabled and hides the whole not-now/skip row, leaving
                // only Update; otherwise only skip is hidden when the version is not skippable.
                if (latestVersionInfo.isSilent) {
                    LinearLayout negativeButtonsLayout = view.findViewById(R.id.ll_negative_buttons);
                    negativeButtonsLayout.setVisibility(View.GONE);
                } else if (!UpdateController.getInstance().isSkippable()) {
                    skipTextView.setVisibility(View.GONE);
                }

                titleView = view.findViewById(R.id.tv_title);
                // downloadUrl holds the localized title from remote config; when it is empty the
                // title falls back to the version name in a formatted string.
                titleView.setText(!TextUtils.isEmpty(latestVersionInfo.downloadUrl) ? latestVersionInfo.downloadUrl : getActivity().getString(R.string.update_title_with_version, latestVersionInfo.versionName));

                buttonsLayout = view.findViewById(R.id.ll_buttons);

                imageView = view.findViewById(R.id.iv_indicate_image);

                // Run directly on short screens and also given to the banner callback on large
                // ones.
                Runnable mainThreadRunnable = new DispatchRunnable(UpdateDialogFragment.this, 13);

                // show notification banner
                if (isLargeScreen()) {
                    // A non-empty image URL (stored in title) is loaded asynchronously; without
                    // one the bundled banner drawable is shown.
                    if (!TextUtils.isEmpty(latestVersionInfo.title)) {
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        ((ViewGroup.MarginLayoutParams) imageView.getLayoutParams()).setMargins(0, 0, 0, DimensionUtils.dpToPx(5.0F));
                        imageView.requestLayout();

                        TaggedHolder cache = UpdateController.getInstance().imageCache;
                        String imageUrl = latestVersionInfo.title;
                        PlaybackComponent callback = new PlaybackComponent(this, mainThreadRunnable, false, 17);
                        if (imageUrl == null) {
                            cache.getClass();
                            callback.runIfAttached();
                        }

                        // Uses the same URL-to-path lookup as UpdateController's preload, so a
                        // preloaded file is found here.
                        final String cacheFilePath = cache.getCacheFilePath(imageUrl);

                        final File file = new File(cacheFilePath);
                        if (file.exists()) { // 本地已存在缓存，则先加载缓存文件
                            // Mode 0 decodes the cached file and mode 1 downloads from the URL;
                            // either result reaches the main thread via the callback.
                            new Thread(new BitmapLoader(cacheFilePath, callback, 0)).start();
                        } else {
                            new Thread(new BitmapLoader(imageUrl, callback, 1)).start();
                        }
                    } else {
                        UpdateController.getInstance().appInfo.getClass();
                        imageView.setImageResource(R.drawable.pic_update_top_banner);
                        imageView.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Short screens skip the banner and run the runnable at once on the calling
                    // thread.
                    mainThreadRunnable.run();
                }

                recyclerView = view.findViewById(R.id.rv_update);
                String[] versionDesc = latestVersionInfo.supportedAbis;
                // supportedAbis holds the description lines from remote config; an empty or
                // missing list hides the RecyclerView.
                if (versionDesc != null && versionDesc.length > 0) {
                    ContentAdapter adapter = new ContentAdapter(this, versionDesc);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }

        if (view == null) {
            // Reached when arguments, activity or version info are missing.
            return emptyDialog();
        }

        // Needs buttonsLayout and recyclerView, which are always assigned when view is non-null.
        updateLayoutForScreen();

        DialogBuilder builder = new DialogBuilder(requireContext()).setView(view);
        Dialog dialog = builder.create();
        dialog.setOnShowListener(new UpdateDialogShowListener(this));
        return dialog;
    }

    public final boolean isLargeScreen() {
        Context context = getActivity();

        if (context == null) {
            return false;
        }

        AppLogger2 logger = AppConstants.logger;
        Configuration configuration = context.getResources().getConfiguration();
        // Landscape uses the shorter side and any other orientation the height. Example: a 360x740
        // dp phone gives 740 in portrait (large) but 360 in landscape (not large); a null
        // configuration counts as 0.
        float sizeDp = configuration == null ? 0.0F : (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? (float) Math.min(configuration.screenWidthDp, configuration.screenHeightDp) : (float) configuration.screenHeightDp);

        // 500 dp is the cutoff for showing the banner and placing the buttons below the list.
        return sizeDp >= 500.0F;
    }

    public final void updateLayoutForScreen() {
        // Short screen: the buttons stick to the parent bottom and the list is laid out above
        // them. Large screen: the buttons follow directly below the list. Each branch first
        // removes the other branch's rule, because rules stay on the LayoutParams across
        // configuration changes and BELOW with ALIGN_PARENT_BOTTOM would conflict.
        if (!isLargeScreen()) {
            ((RelativeLayout.LayoutParams) buttonsLayout.getLayoutParams()).removeRule(RelativeLayout.BELOW);
            ((RelativeLayout.LayoutParams) buttonsLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ((RelativeLayout.LayoutParams) recyclerView.getLayoutParams()).addRule(RelativeLayout.ABOVE, R.id.ll_buttons);
        } else {
            ((RelativeLayout.LayoutParams) recyclerView.getLayoutParams()).removeRule(RelativeLayout.ABOVE);
            ((RelativeLayout.LayoutParams) buttonsLayout.getLayoutParams()).removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            ((RelativeLayout.LayoutParams) buttonsLayout.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.rv_update);
        }
    }
}
