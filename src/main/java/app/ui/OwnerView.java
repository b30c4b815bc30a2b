package app.ui;

/** The view owning a node tree. */
public interface OwnerView {
    Object getGraphicsContext();
}
