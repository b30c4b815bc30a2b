package listeners;

/** Told the value a task produced. */
public interface ResultListener {
    void onResult(Object value);
}
