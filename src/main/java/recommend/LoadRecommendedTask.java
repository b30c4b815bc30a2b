package recommend;

import android.os.Handler;
import android.os.Looper;

import com.telrazo.service.ToolbarService;

/**
 * Refreshes the toolbar notification with the service's current recommendation; the
 * notification is rebuilt on the main thread. kind is the caller's request type.
 */
public final class LoadRecommendedTask implements Runnable {
    public final ToolbarService service;
    public final int kind;

    public LoadRecommendedTask(ToolbarService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(service::createNotification);
    }
}
