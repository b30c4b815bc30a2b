package presenter;

/** A presenter of a list that can reload its content. */
public interface ListPresenter {
    void refresh();
}
