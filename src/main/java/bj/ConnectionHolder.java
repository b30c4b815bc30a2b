package bj;

/** Told how showing a full-screen ad ended. */
public interface ConnectionHolder {
    void onShown();

    void onShowFailed();
}
