package webview;

import androidx.webkit.internal.WebViewGlueCommunicator;

/**
 * WebView start-up features the installed WebView may offer: direct start-up, and start-up through
 * an adapter callback. A feature is supported when the WebView provider lists it.
 */
public enum WebViewFeatures {
    STARTUP_DIRECT("ASYNC_WEBVIEW_STARTUP"),
    STARTUP_ADAPTED("ASYNC_WEBVIEW_STARTUP_ADAPTED");

    private final String featureName;

    WebViewFeatures(String featureName) {
        this.featureName = featureName;
    }

    public boolean isSupported() {
        for (String feature : WebViewGlueCommunicator.getFactory().getWebViewFeatures()) {
            if (featureName.equals(feature)) {
                return true;
            }
        }
        return false;
    }
}
