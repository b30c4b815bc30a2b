package bench;

import android.app.Activity;

/** A loaded bench (back-up) full-screen ad: its revenue, and showing it. */
public interface BenchAd {
    boolean isReady();

    double getRevenue();

    void show(Activity activity, String scene, Object callback);
}
