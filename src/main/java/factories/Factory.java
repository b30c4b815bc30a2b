package factories;

/** Makes an object. */
public interface Factory {
    Object create();
}
