package cleanup;

public interface Disposable {
    void dispose();
}
