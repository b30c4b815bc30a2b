package common;

// Takes the values produced one by one.
public interface Consumer {
    void accept(Object value);
}
