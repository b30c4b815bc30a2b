package app.core;

/** Callback that receives a single boolean outcome. */
public interface BooleanCallback2 {
    void onComplete(boolean consentInfoUpdated);
}
