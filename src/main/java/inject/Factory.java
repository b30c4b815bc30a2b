package inject;

/** Creates the object it stands for. */
public interface Factory {
    Object get();
}
