package lifecycle;

public interface Releasable {
    void release();
}
