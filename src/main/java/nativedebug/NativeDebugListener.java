package nativedebug;

import android.app.Activity;
import android.widget.Toast;

/** Shows how a debug native ad load went. */
public class NativeDebugListener {
    public final Activity activity;

    public NativeDebugListener(Activity activity) {
        this.activity = activity;
    }

    public void onAdLoaded() {
        Toast.makeText(activity, "Native ad loaded", Toast.LENGTH_SHORT).show();
    }

    public void onAdFailedToLoad(Object error) {
        Toast.makeText(activity, "Native ad failed to load: " + error, Toast.LENGTH_SHORT).show();
    }
}
