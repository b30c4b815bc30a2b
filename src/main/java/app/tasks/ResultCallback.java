/*
 * Two-way outcome used by ensureConnected, which calls onSuccess directly when already connected.
 */
package app.tasks;

public interface ResultCallback {

    void onError(int errorCode);

    void onSuccess();
}
