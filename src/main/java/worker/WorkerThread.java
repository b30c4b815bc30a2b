package worker;

import android.os.Handler;
import android.os.Looper;

import com.ss.mediakit.downloader.f_2;

/**
 * Finishes mediation start-up off the main thread, then tells the listener on the main thread
 * that mediation is initialized (kind 1).
 */
public final class WorkerThread extends Thread {
    public final int kind;
    public final Object adapter;
    public final f_2 listener;

    public WorkerThread(int kind, Object adapter, f_2 listener) {
        super("MediationInit");
        this.kind = kind;
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (kind == 1 && listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::a);
        }
    }
}
