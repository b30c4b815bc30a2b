package app.slider;

/** What a top slider calls back: the owner that hosts it. */
public interface Delegate {
}
