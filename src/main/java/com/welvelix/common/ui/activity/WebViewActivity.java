/*
 * Shows a web page with a title bar and pull-to-refresh. The title and URL come from intent extras
 * through getPageTitle and getPageUrl, which subclasses can override, and an optional anchor extra
 * is appended as a fragment. With no URL it logs an error and finishes. onDestroy clears the cache
 * and destroys the web view.
 */
package com.welvelix.common.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.click.ClickDispatcher;

import com.welvelix.common.ui.view.TitleBar;

import ads.max.DispatchListener;

import app.lifecycle.AppLogger2;

import logutil.LogUtils;

import one.drama.shorts.R;

import presenter.BasePresenter;

import app.async.HashHelper;

import app.webview.MarketRedirectClient;

import titlebar.TitleBarConfigure;

public class WebViewActivity<P extends BasePresenter> extends ThemedBaseActivity<P> {
    public static final AppLogger2 LOG = new AppLogger2("WebViewActivity");
    public WebView webView;
    public SwipeRefreshLayout swipeRefreshLayout;

    public void configureTitleBar(TitleBar titleBar, String title) {
        TitleBarConfigure titleBarPrimaryStyle = titleBar.getConfigure();
        // Elevation 0 and the other settings are collected in the configure object and reach the
        // view only when apply runs.
        titleBarPrimaryStyle.titleBar.elevation = 0;
        // A null title is shown as an empty string.
        titleBarPrimaryStyle.setTitle(title != null ? title : "");
        titleBarPrimaryStyle.setBackClickListener(new ClickDispatcher(this, 23));
        titleBarPrimaryStyle.apply();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);

        TitleBar titleBar = findViewById(R.id.title_bar);
        configureTitleBar(titleBar, getPageTitle());

        webView = findViewById(R.id.wbFaq);
        String url = getPageUrl();
        // Calling finish does not end onCreate, so the refresh layout below is still set up when
        // the URL is missing.
        if (TextUtils.isEmpty(url)) {
            LOG.error("No URL provided", null);
            finish();
        } else {
            String anchor = getIntent().getStringExtra("anchor");
            if (!TextUtils.isEmpty(anchor)) {
                // Joins the URL, "#" and the anchor; a URL faq.html with anchor q3 becomes
                // faq.html#q3.
                url = HashHelper.concat(url, "#", anchor);
            }
            LogUtils.debugConcat("URL: ", url, LOG);
            webView.loadUrl(url);
            webView.getSettings().setJavaScriptEnabled(true);
            WebSettings webSettings = webView.getSettings();
            // Wide viewport makes the page's viewport meta tag apply, and turning overview mode
            // off stops the page from zooming out to fit the screen width.
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(false);
            webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            webView.setWebViewClient(new MarketRedirectClient(this, 1));
        }
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        // Pull-to-refresh gestures go to a DispatchListener built with this activity.
        swipeRefreshLayout.setOnRefreshListener(new DispatchListener(this, 22));
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public final void onDestroy() {
        // Passing true also deletes the disk cache files, not just the in-memory cache.
        webView.clearCache(true);
        webView.destroy();
        webView = null;
        super.onDestroy();
    }

    public String getPageTitle() {
        return getIntent().getStringExtra("title");
    }

    public String getPageUrl() {
        return getIntent().getStringExtra("url");
    }
}
