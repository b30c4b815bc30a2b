package loader;

/** Told that an image loaded; item is the decoded image. */
public interface ImageLoadCallback {
    void onSuccess(Object item);
}
