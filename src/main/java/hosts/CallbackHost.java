package hosts;

import android.window.OnBackInvokedDispatcher;
import androidx.activity.OnBackPressedDispatcher;

/** Where back callbacks go: the platform registry when there is one, else the dispatcher. */
public class CallbackHost {
    public OnBackInvokedDispatcher registry;
    public OnBackPressedDispatcher dispatcher;

    public CallbackHost(OnBackInvokedDispatcher registry, OnBackPressedDispatcher dispatcher) {
        this.registry = registry;
        this.dispatcher = dispatcher;
    }
}
