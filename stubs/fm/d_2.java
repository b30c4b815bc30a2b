// Stand-in for an obfuscated Play Core in-app update class (AppUpdateManager; not served here): called members only.
package fm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import appupdate.AppUpdateService;

/**
 * The in-app update manager. Play's update service is not here: this one answers on the main
 * thread that no update is available (unless a test offers one), so none is ever downloaded.
 */
public final class d_2 {
    public final Context context;
    /** The install-state listeners. */
    public final c_2 b = new c_2();
    /** The store's update service, answering on the main thread. */
    public final AppUpdateService updateService = new AppUpdateService();

    public d_2(Context context) {
        this.context = context;
        updateService.connectionManager = new AppUpdateService.ConnectionManager(new Handler(Looper.getMainLooper()));
    }

    /** Completes a downloaded update; with none downloaded the task fails. */
    public Task<Void> a() {
        return Tasks.forException(new IllegalStateException("No update has been downloaded."));
    }

    /** Registers an install-state listener. */
    public void b(Object listener) {
        synchronized (b) {
            b.d.add(listener);
            b.a();
        }
    }
}
