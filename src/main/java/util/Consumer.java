package util;

/** Takes a value. */
public interface Consumer {
    void accept(Object value);
}
