package auth;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Binding to the authentication service, and the service version read once bound. */
public class AuthenticationComponent implements ServiceConnection {
    public Service service;
    public Object serviceVersion;

    public boolean isBound() {
        return service != null;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        if (binder instanceof Service) {
            service = (Service) binder;
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }

    /** The bound service: version() is its version info as JSON text. */
    public interface Service {
        String version() throws android.os.RemoteException;
    }
}
