/*
 * Loads the URL from the OriginalUrl intent extra in a hidden web view and shows a dialog with the
 * app name and a pulsing icon. The MarketRedirectClient built with this activity receives the
 * page's loading callbacks. Dismissing the dialog finishes the activity, finish removes the
 * pending timeout task from the handler, and onDestroy releases the web view. Without an
 * OriginalUrl extra the activity finishes at once.
 */
package com.welvelix.common.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;

import com.facebook.internal.j0_2;
import com.welvelix.common.ui.view.ThWebView;

import dialog.DialogBuilder;
import dialog.DialogFragments;

import app.lifecycle.AppLogger2;

import one.drama.shorts.R;

import app.dispatch4.PauseTask;

import app.webview.MarketRedirectClient;

import widget.RedirectChromeClient;

public class MarketUrlRedirectActivity extends BaseActivity {
    public static final AppLogger2 LOG5 = new AppLogger2(AppLogger2.decodeXor(""));
    /**
     * The handler is bound to the main looper of the creating thread, and finish removes
     * timeoutRunnable from it.
     */
    public final Handler handler = new Handler();
    public final MarketRedirectClient webViewClient = new MarketRedirectClient(this, 0);
    public ThWebView webView;
    /**
     * Defaults to true when the JumpPlayStoreDefault extra is absent.
     */
    public boolean jumpPlayStoreDefault;
    public String originalUrl;

    /**
     * Removed in finish so it cannot run after the activity has closed.
     */
    public PauseTask timeoutRunnable;

    @Override
    public final void finish() {
        if (timeoutRunnable != null) handler.removeCallbacks(timeoutRunnable);
        super.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new ThWebView(this);
        webView.setWebChromeClient(new RedirectChromeClient(this));
        webView.setWebViewClient(new j0_2(this));
        // Kept GONE, so the user sees only the dialog while the page loads.
        webView.setVisibility(View.GONE);
        setContentView(webView);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        // This replaces the j0_2 client set above, so MarketRedirectClient is the one that gets
        // the navigation callbacks.
        webView.setWebViewClient(webViewClient);
        originalUrl = getIntent().getStringExtra("OriginalUrl");
        if (originalUrl == null) {
            finish();
            // Returning right after finish means no dialog is shown and no extras are read when
            // the URL is missing.
            return;
        } else {
            webView.loadUrl(originalUrl);
        }
        String appName = getIntent().getStringExtra("AppName");
        jumpPlayStoreDefault = getIntent().getBooleanExtra("JumpPlayStoreDefault", true);

        UrlRedirectingDialogFragment dialog = new UrlRedirectingDialogFragment();
        Bundle bundle = new Bundle();
        // The app name travels as a fragment argument, so it survives re-creation of the fragment.
        bundle.putString("appName", appName);
        dialog.setArguments(bundle);

        dialog.showSafely(this, "UrlRedirectingDialogFragment");
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    public static class UrlRedirectingDialogFragment extends DialogFragments.ActivityDialogFragment<MarketUrlRedirectActivity> {
        public View iconView;

        @Override
        public final Dialog onCreateDialog(Bundle savedInstanceState) {
            // Inflated with no parent because the dialog builder hosts it as its custom view.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_market_url_redirect, null);
            iconView = view.findViewById(R.id.iv_icon);

            String appName = getArguments().getString("appName");
            DialogBuilder builder = new DialogBuilder(getActivity());
            // A missing or empty name sets builder.titleMode to 4 instead of setting a title.
            if (!TextUtils.isEmpty(appName)) {
                builder.title = getArguments().getString("appName");
            } else {
                builder.titleMode = 4;
            }
            builder.customView = view;
            return builder.create();
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            Activity activity = getActivity();
            if (activity != null) {
                // Closing the dialog ends the whole screen, and going through finish also cancels
                // timeoutRunnable.
                activity.finish();
            }
        }

        @Override
        public final void onStart() {
            super.onStart();
            // The breath animation, reversed and repeated forever, keeps the icon pulsing until
            // onStop clears it.
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.breath);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            iconView.startAnimation(animation);
        }

        @Override
        public final void onStop() {
            // Cleared in onStop so the animation does not keep running while the dialog is
            // stopped.
            iconView.clearAnimation();
            super.onStop();
        }
    }
}
