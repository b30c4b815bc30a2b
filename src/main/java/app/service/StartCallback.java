package app.service;

/** Told whether a foreground service start went through. */
public interface StartCallback {
    void onResult(boolean started);
}
