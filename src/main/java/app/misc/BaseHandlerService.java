package app.misc;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import binders.ToolbarBinder;

import com.telrazo.service.ToolbarService;

/**
 * Service base that handles foreground-service start tokens on the main thread
 * whenever the service is bound or started.
 */
public abstract class BaseHandlerService extends Service {

    /**
     * Bound to the main looper, so start-token callbacks run on the main thread whichever thread
     * delivers onBind or onStartCommand.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final IBinder onBind(Intent intent) {
        // The token is handled after onBind returns. The cast below requires every subclass to be
        // a ToolbarService.
        handler.post(new CallbackTask(0, this, intent));
        ToolbarService service = (ToolbarService) this;
        return new ToolbarBinder(service);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The token is handled later on the main thread. The start mode comes from the superclass.
        handler.post(new CallbackTask(0, this, intent));
        return super.onStartCommand(intent, flags, startId);
    }

}
