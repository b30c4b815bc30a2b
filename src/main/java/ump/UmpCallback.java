package ump;

/** Told when the UMP consent info request completes and when the whole consent step is done. */
public interface UmpCallback {
    void onUmpRequestComplete();

    void onComplete();

    /** Called just before the consent form is loaded and shown. */
    default void prepareConsentForm() {
    }
}
