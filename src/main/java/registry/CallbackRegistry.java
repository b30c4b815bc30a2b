package registry;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/** Registers back callbacks with the platform dispatcher. */
public final class CallbackRegistry {
    private CallbackRegistry() {
    }

    public static void register(Object registry, Object callback) {
        ((OnBackInvokedDispatcher) registry).registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT, (OnBackInvokedCallback) callback);
    }
}
