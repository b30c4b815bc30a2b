package app.sdk;

import kotlin.coroutines.CoroutineContext;

/** Holds the coroutine context the SDK's scopes are built from. */
public class SdkScopeHolder {
    public final CoroutineContext coroutineContext;

    public SdkScopeHolder(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }
}
