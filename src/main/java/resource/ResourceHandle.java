package resource;

/** A held resource (such as a drawable), released when no longer used. */
public interface ResourceHandle {
    Object get();

    void recycle();
}
