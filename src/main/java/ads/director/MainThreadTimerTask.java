/*
 * A TimerTask whose run, on the Timer's own thread, posts a DispatchTask to the main looper. The
 * task carries the activity, scene, listener and this object, so the work it does, including
 * anything it does with the interstitial controller, runs on the UI thread.
 */
package ads.director;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.util.TimerTask;

import ads.tasks.DispatchTask;

public final class MainThreadTimerTask extends TimerTask {
    public final InterstitialAdController resultCallback;
    public final FragmentActivity activity;
    public final String scene;
    public final AdEventListener2 adListener;

    public MainThreadTimerTask(final FragmentActivity activity, final String scene, final AdEventListener2 adListener, final InterstitialAdController resultCallback) {
        super();
        this.resultCallback = resultCallback;
        this.activity = activity;
        this.scene = scene;
        this.adListener = adListener;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(new DispatchTask(6, this, this.activity, this.scene, this.adListener));
    }
}
