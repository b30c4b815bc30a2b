package webview;

import androidx.webkit.WebViewStartUpConfig;

/**
 * The glue to the installed WebView's start-up. Callers use it only when WebViewFeatures says the
 * WebView offers start-up; the WebView glue here has no start-up entry, so it never does, and a
 * call anyway fails as an unsupported operation.
 */
public final class WebViewGlue {
    public static final Provider provider = new Provider();

    private WebViewGlue() {
    }

    public static final class Provider {
        public void startUp(WebViewStartUpConfig config, Object callback) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }

        public void startUpWithAdapter(WebViewStartUpConfig config, Object callback) {
            throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
        }
    }
}
