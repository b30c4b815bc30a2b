package binders;

import android.os.Binder;

import com.telrazo.service.ToolbarService;

/** Binder of the toolbar service: gives bound clients the service itself. */
public final class ToolbarBinder extends Binder {
    private final ToolbarService service;

    public ToolbarBinder(ToolbarService service) {
        this.service = service;
    }

    public ToolbarService getService() {
        return service;
    }
}
