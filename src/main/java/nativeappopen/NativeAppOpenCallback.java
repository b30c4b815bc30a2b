package nativeappopen;

/**
 * Callback of a native app-open ad shown from the debug page.
 */
public class NativeAppOpenCallback {
}
