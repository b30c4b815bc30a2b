/*
 * Callback with separate paths for a failed image request and for a successful result.
 */
package callback;

import app.media2.ImageRequest;

public interface ResultCallback {
    void onFailure2(ImageRequest imageRequest);

    void onSuccess(Object obj);
}
