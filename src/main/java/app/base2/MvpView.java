package app.base2;

/** A view a presenter takes. */
public interface MvpView {
}
