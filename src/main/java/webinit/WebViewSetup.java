package webinit;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebSettings;

import app.lifecycle.AppContext;

// Starts the WebView provider ahead of first use, on the main thread.
public final class WebViewSetup {
    private static volatile boolean prepared;

    private WebViewSetup() {
    }

    public static void prepare() {
        if (prepared || AppContext.application == null) {
            return;
        }
        prepared = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                WebSettings.getDefaultUserAgent(AppContext.application);
            } catch (RuntimeException e) {
                prepared = false;
            }
        });
    }
}
