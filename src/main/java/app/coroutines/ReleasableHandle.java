package app.coroutines;

// Something held until it is released.
public interface ReleasableHandle {
    void release();
}
