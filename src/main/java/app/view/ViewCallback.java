package app.view;

// Base of the callbacks between a screen and its presenter.
public interface ViewCallback {
}
