package startup;

/** Told when WebView start-up has finished. */
public interface StartUpCallback {
    void onSuccess(Object result);
}
