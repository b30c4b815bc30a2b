package ads.admob;

import com.ss.mediakit.downloader.f_2;

/**
 * A deferred Admob step posted to the main thread. Kind 0 tells the init listener that the SDK
 * is already ready.
 */
public final class PlayerListener implements Runnable {
    public final Object owner;
    public final Object target;
    public final int kind;

    public PlayerListener(Object owner, Object target, int kind) {
        this.owner = owner;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                ((f_2) target).a();
        }
    }
}
