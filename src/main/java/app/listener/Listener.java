package app.listener;

/** A screen's presenter contract, as the task listeners of the screens extend it. */
public interface Listener extends mvp.Presenter {
}
