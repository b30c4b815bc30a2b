package app.imagecompose;

/** State of an image loaded for a composable; requestState holds the current request. */
public class AsyncImageState {
    public final Object requestState;

    public AsyncImageState(Object requestState) {
        this.requestState = requestState;
    }
}
