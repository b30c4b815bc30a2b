package httpstack;

import org.chromium.net.CronetException;
import org.chromium.net.UrlResponseInfo;

/**
 * The app's request callback and the request it belongs to.
 */
public final class CallbackWrapper {
    public interface Callback {
        void onFailed(FallbackRequest request, UrlResponseInfo info, CronetException exception);
    }

    public final FallbackRequest request;
    public final Callback callback;

    public CallbackWrapper(FallbackRequest request, Callback callback) {
        this.request = request;
        this.callback = callback;
    }
}
