// Stand-in for a start step of the APM crash monitor (the monitor SDK is not served here): called members only.
package signals;

import android.content.Context;

/** The monitor's deferred start step for context; without the monitor it has nothing to do. */
public final class PlayerInterface implements Runnable {
    public Context context;

    @Override
    public void run() {
    }
}
