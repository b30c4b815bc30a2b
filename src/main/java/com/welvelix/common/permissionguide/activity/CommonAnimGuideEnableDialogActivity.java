/*
 * Shows a guide screen with a Lottie animation, an optional copy of the app's own icon, an HTML
 * message and a tap hint, all taken from intent extras. onCreate builds and starts everything in
 * one pass, and the "got it" button goes through SwitchClickListener. onDestroy cancels the
 * animation that onCreate started. Window transitions are turned off on both entry and exit.
 */
package com.welvelix.common.permissionguide.activity;

import android.content.Context;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bridge.DelegateHolder;

import com.airbnb.lottie.LottieAnimationView;
import com.welvelix.common.ui.activity.ThemedBaseActivity;


import app.lifecycle.AppContext;

import app.drama.ui.SwitchClickListener;

import app.misc.AppConstants;

import one.drama.shorts.R;

public class CommonAnimGuideEnableDialogActivity extends ThemedBaseActivity {
    public static final int NO_FLAGS = 0;

    /**
     * Kept as a field so that onDestroy can reach the animation that onCreate starts. It is null
     * until onCreate assigns it, which is why onDestroy checks it.
     */
    public LottieAnimationView animationView;

    @Override
    public final void finish() {
        super.finish();
        // This call comes after super.finish, so the closing transition is replaced by none.
        // onCreate does the same for opening, before super.onCreate.
        overridePendingTransition(0, 0);
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_common_anim_guide_enable);
        animationView = findViewById(R.id.lottie_animation);

        boolean shouldShowAppIcon = getIntent().getBooleanExtra("ShouldShowAppIcon", false);
        String message = getIntent().getStringExtra("Message");
        String tapOneWord = getIntent().getStringExtra("TapOneWord");

        findViewById(R.id.btn_got_it).setOnClickListener(new SwitchClickListener(this, 8));
        ImageView iconView = findViewById(R.id.iv_icon);
        TextView descView = findViewById(R.id.tv_desc);
        TextView tapView = findViewById(R.id.tv_tap_two);

        if (!shouldShowAppIcon) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setVisibility(View.VISIBLE);
            DelegateHolder.getInstance().getRequiredDelegate();

            Context context = AppContext.context;
            String packageName = context.getPackageName();

            PackageManager pm = context.getPackageManager();
            Drawable result = null;
            try {
                // The icon is looked up through this package's own PackageInfo. Any failure is
                // logged and leaves result null, so the image view ends up empty but still
                // visible.
                PackageItemInfo applicationInfo = pm.getPackageInfo(packageName, 0).applicationInfo;
                if (applicationInfo != null) {
                    result = applicationInfo.loadIcon(pm);
                }
            } catch (Exception e) {
                AppConstants.logger.warn(null, e);
            }

            iconView.setImageDrawable(result);
        }

        // An empty or missing message keeps whatever text the layout defines. A non-empty message
        // is parsed as HTML.
        if (!TextUtils.isEmpty(message)) {
            descView.setText(Html.fromHtml(message));
        }
        tapView.setText(tapOneWord);
        animationView.playAnimation();
    }

    @Override
    public final void onDestroy() {
        LottieAnimationView animView = animationView;
        if (animView != null) {
            // Stop the animation and drop its pending tasks
            animView.cancelAnimation();
        }
        super.onDestroy();
    }
}
