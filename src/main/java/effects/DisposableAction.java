package effects;

import android.window.OnBackInvokedCallback;

import androidx.activity.OnBackPressedCallback;

import hosts.CallbackHost;
import kotlinx.coroutines.DisposableHandle;
import results.CallbackPair;

/**
 * Undoes a registration when disposed (kind 8: a back callback, taken off the platform registry
 * when there is one, otherwise off the back-pressed dispatcher).
 */
public final class DisposableAction implements DisposableHandle {
    public final int kind;
    public final Object host;
    public final Object callback;

    public DisposableAction(int kind, Object host, Object callback) {
        this.kind = kind;
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void dispose() {
        CallbackHost state = (CallbackHost) host;
        CallbackPair pair = (CallbackPair) callback;
        if (state.registry != null) {
            state.registry.unregisterOnBackInvokedCallback((OnBackInvokedCallback) pair.registryCallback);
        } else {
            ((OnBackPressedCallback) pair.dispatcherCallback).remove();
        }
    }
}
