package app.core2;

/** Takes one value. */
public interface Consumer2 {
    void accept(Object value);
}
