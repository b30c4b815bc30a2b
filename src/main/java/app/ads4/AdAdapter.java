/*
 * Shared contract for ad format adapters: load, readiness check, pause and resume.
 */
package app.ads4;

public interface AdAdapter {
    void loadAd();
    boolean isReady();
    void pause();
    void resume();
}
