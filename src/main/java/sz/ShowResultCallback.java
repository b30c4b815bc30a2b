package sz;

public interface ShowResultCallback {
    void onShowFailed();
}
