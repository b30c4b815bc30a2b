package presenters;

// Base of the licence presenters (see mvp.BasePresenter).
public class BasePresenter extends mvp.BasePresenter<Object> {
}
