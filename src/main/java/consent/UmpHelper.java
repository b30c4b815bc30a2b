package consent;

import android.app.Activity;

/** Runs the UMP consent step of the main screen. Consent is not required: the step ends at once. */
public final class UmpHelper {
    public interface Callback {
        void onUmpFinished();
    }

    private UmpHelper() {
    }

    public static void handleUmp(Activity activity, Object callback) {
        if (callback instanceof Callback) {
            ((Callback) callback).onUmpFinished();
        } else if (callback instanceof Runnable) {
            ((Runnable) callback).run();
        }
    }
}
