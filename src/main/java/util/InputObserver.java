package util;

/** Receives input values. */
public interface InputObserver<T> {
    void onInput(T input);
}
