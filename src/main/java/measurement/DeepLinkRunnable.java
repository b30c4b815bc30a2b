package measurement;

import android.net.Uri;

import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;

import app.lifecycle.ActivityCallbacks;

/**
 * Handles the deep link an activity was created with, on the measurement worker: logs the link's
 * referrer source and medium, and whether the activity was created fresh.
 */
public final class DeepLinkRunnable implements Runnable {
    public final ActivityCallbacks callbacks;
    public final boolean isFresh;
    public final Uri uri;
    public final String source;
    public final String medium;

    public DeepLinkRunnable(ActivityCallbacks callbacks, boolean isFresh, Uri uri, String source, String medium) {
        this.callbacks = callbacks;
        this.isFresh = isFresh;
        this.uri = uri;
        this.source = source;
        this.medium = medium;
    }

    @Override
    public void run() {
        zzic service = (zzic) ((zzlj) callbacks.target).c;
        zzgu logger = service.g;
        zzic.g(logger);
        logger.p.b("Activity created with deep link, source: " + source + ", medium: " + medium
                + ", fresh: " + isFresh, uri);
    }
}
