package emoji;

import android.content.Context;

import androidx.core.provider.FontsContractCompat;

// Loads the emoji font's metadata from a font provider; the callback is told of the result and
// cleanUp releases what the load held.
public abstract class FontMetadataLoader {
    // Told of the loaded metadata or of the failure.
    public interface LoaderCallback {
        void onLoaded(Object metadata);

        void onFailed(Throwable error);
    }

    public final Object lock = new Object();
    public final Context context;
    public LoaderCallback callback;

    protected FontMetadataLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    // The font the provider returns for the request.
    public abstract FontsContractCompat.FontInfo fetchFont() throws Exception;

    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
