package results;

import androidx.activity.OnBackPressedCallback;

/** The two callbacks an icon is watched through: the registry's and the dispatcher's. */
public class CallbackPair {
    public final Object registryCallback;
    public final OnBackPressedCallback dispatcherCallback;

    public CallbackPair(Object registryCallback, OnBackPressedCallback dispatcherCallback) {
        this.registryCallback = registryCallback;
        this.dispatcherCallback = dispatcherCallback;
    }
}
