package app.base2;

/** Marker of the views a presenter calls back. */
public interface BaseCallback {
}
