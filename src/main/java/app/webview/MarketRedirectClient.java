/*
 * Serves two activities through one WebViewClient, branching on mode in each callback. For the
 * redirect activity it watches every page start. Store links go to an external viewer, preferring
 * the Play Store app, and the activity closes; any other URL restarts a 4-second PauseTask
 * timeout, so a redirect chain that stalls lets it fire. Load errors there fall back to opening
 * the activity's original URL. For the web-page activity it drives the pull-to-refresh spinner and
 * closes on a load error, and SSL errors are cancelled in both modes.
 */
package app.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.async.HashHelper;
import app.dispatch4.PauseTask;
import app.lifecycle.AppLogger2;
import app.lifecycle.ErrorReporter;
import app.logging.LogManager;
import app.misc.AppConstants;
import app.notification.ColorResources;
import app.playback.PlaybackComponent;

import com.welvelix.common.ui.activity.BaseActivity;
import com.welvelix.common.ui.activity.MarketUrlRedirectActivity;
import com.welvelix.common.ui.activity.WebViewActivity;

import one.drama.shorts.R;

public final class MarketRedirectClient extends WebViewClient {
    // 0 serves MarketUrlRedirectActivity, 1 serves WebViewActivity
    public final int mode;
    /**
     * Cast to the concrete activity type that matches mode in each callback, so a mismatched pair
     * fails with ClassCastException.
     */
    public final BaseActivity activity;
    public MarketRedirectClient(BaseActivity activity, int i) {
        super();
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        // Any mode other than 1 takes the default path here, while onPageStarted sends every mode
        // other than 0 to the web-page branch.
        switch (this.mode) {
            case 1:
                ((WebViewActivity) this.activity).swipeRefreshLayout.setRefreshing(false);
                return;
            default:
                super.onPageFinished(webView, str);
                return;
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        switch (this.mode) {
            case 0:
                AppLogger2 logger = MarketUrlRedirectActivity.LOG5;
                String message = HashHelper.concat("onPageStarted, url=", url);
                // Levels above 1 suppress the message. Otherwise it goes to logcat at info level,
                // or, when remote logging is on, to the primary playback sink at level 2, falling
                // back to the lazily initialized LogManager when that sink is null.
                if (AppLogger2.logLevel > 1) {
                    logger.getClass();
                } else {
                    String formatted = logger.format(message);
                    if (!AppLogger2.remoteEnabled) {
                        Log.i(AppLogger2.tag, formatted);
                    } else {
                        PlaybackComponent playback = (PlaybackComponent) AppLogger2.loggerState.primary;
                        if (playback != null) {
                            playback.logString(2, formatted);
                        } else {
                            LogManager.ensureInitialized();
                            LogManager.instance.logString(2, formatted);
                        }
                    }
                }
                MarketUrlRedirectActivity marketActivity = (MarketUrlRedirectActivity) this.activity;
                // Each page start cancels the pending timeout first, so at most one is queued and
                // a redirect chain that keeps moving never triggers it.
                PauseTask task = marketActivity.timeoutRunnable;
                if (task != null) {
                    marketActivity.handler.removeCallbacks(task);
                    ((MarketUrlRedirectActivity) this.activity).timeoutRunnable = null;
                }

                if (TextUtils.isEmpty(url) || !(url.startsWith("market://details") || url.startsWith("https://play.google.com") || url.startsWith("http://play.google.com"))) {
                    MarketUrlRedirectActivity redirectActivity = (MarketUrlRedirectActivity) this.activity;
                    PauseTask newTask = new PauseTask(15, this, url);
                    redirectActivity.timeoutRunnable = newTask;
                    redirectActivity.handler.postDelayed(newTask, 4000L);
                    return;
                }
                MarketUrlRedirectActivity activity2 = (MarketUrlRedirectActivity) this.activity;
                Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                // NEW_TASK opens the store in its own task, since this activity finishes right
                // after.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppLogger2 appLogger2 = AppConstants.logger;
                boolean handled = false;
                if (!TextUtils.isEmpty("com.android.vending")) {
                    boolean isInstalled = false;
                    // The package query runs only when checkSelfPermission returns non-zero. If
                    // the permission is granted, or the query finds no MAIN activity in the store
                    // package, installation is checked with getPackageInfo instead.
                    if (ColorResources.checkSelfPermission(activity2, "android.permission.QUERY_ALL_PACKAGES") != 0 && !activity2.getPackageManager().queryIntentActivities(new Intent("android.intent.action.MAIN").setPackage("com.android.vending"), 0).isEmpty()) {
                        isInstalled = true;
                    }
                    if (!isInstalled) {
                        PackageManager pm = activity2.getApplicationContext().getPackageManager();
                        if (pm != null) {
                            try {
                                pm.getPackageInfo("com.android.vending", 0);
                                isInstalled = true;
                            } catch (PackageManager.NameNotFoundException ignored) {
                            } catch (SecurityException securityException) {
                                AppConstants.logger.error(null, securityException);
                                ErrorReporter.getInstance().reportError(securityException);
                            }
                        }
                    }
                    // The intent is pinned to the store package only when the store is present and
                    // the activity's jumpPlayStoreDefault flag is set; otherwise it goes out
                    // unpinned below.
                    if (isInstalled && activity2.jumpPlayStoreDefault) {
                        marketIntent.setPackage("com.android.vending");
                        try {
                            activity2.startActivity(marketIntent);
                            handled = true;
                        } catch (ActivityNotFoundException e) {
                            MarketUrlRedirectActivity.LOG5.error("Exception when open url with Global", e);
                            // The retry reuses the same pinned intent, and handled is set even if
                            // it fails again, so in that case the unpinned launch below is
                            // skipped.
                            try {
                                activity2.startActivity(marketIntent);
                                handled = true;
                            } catch (ActivityNotFoundException e3) {
                                MarketUrlRedirectActivity.LOG5.error("Exception when open url", e3);
                                handled = true;
                            }
                        }
                    }
                }
                // An unpinned launch lets the system pick any app that handles the URL, and a
                // failure is only logged.
                if (!handled) {
                    try {
                        activity2.startActivity(marketIntent);
                    } catch (ActivityNotFoundException e4) {
                        MarketUrlRedirectActivity.LOG5.error("Exception when open url", e4);
                    }
                }
                // Loading stops and the activity finishes whether or not any launch succeeded, and
                // since the timeout was cancelled above, nothing is left pending.
                webView.stopLoading();
                ((MarketUrlRedirectActivity) this.activity).finish();
                return;
            default:
                ((WebViewActivity) this.activity).swipeRefreshLayout.setRefreshing(true);
                return;
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        switch (this.mode) {
            case 1:
                // Android calls this overload for failures of any resource, not just the main
                // page, so one failed image or frame closes the page with a network-error toast.
                WebViewActivity webViewActivity = (WebViewActivity) this.activity;
                webViewActivity.swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(webViewActivity, webViewActivity.getString(R.string.msg_network_error), Toast.LENGTH_SHORT).show();
                webViewActivity.finish();
                return;
            default:
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                return;
        }
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        // After the base handling, cancel() rejects the request, so pages with certificate errors
        // do not load.
        sslErrorHandler.cancel();
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String url) {
        // This deprecated overload reports main-page errors only. Mode 0 logs them, and every
        // other mode defers to the base class.
        switch (this.mode) {
            case 0:
                MarketUrlRedirectActivity marketActivity = (MarketUrlRedirectActivity) this.activity;
                StringBuilder builder = new StringBuilder("==> onReceivedError, url: ");
                builder.append(url);
                builder.append(", description: ");
                builder.append(description);
                builder.append(", errorCode: ");
                builder.append(errorCode);
                MarketUrlRedirectActivity.LOG5.error(builder.toString(), null);
                if (errorCode == -10 && url.startsWith("market://")) {
                    return;
                }
                // Any other error hands the activity's original URL, not the failed one, to an
                // external viewer.
                Intent browseIntent = new Intent("android.intent.action.VIEW", Uri.parse(marketActivity.originalUrl));
                browseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    marketActivity.startActivity(browseIntent);
                } catch (ActivityNotFoundException activityNotFound) {
                    MarketUrlRedirectActivity.LOG5.error("Exception when open url", activityNotFound);
                }
                webView.stopLoading();
                // The pending timeout is cancelled so it cannot fire after the activity finishes.
                PauseTask task = marketActivity.timeoutRunnable;
                if (task != null) {
                    marketActivity.handler.removeCallbacks(task);
                }
                marketActivity.finish();
                return;
            default:
                super.onReceivedError(webView, errorCode, description, url);
                return;
        }
    }
}
